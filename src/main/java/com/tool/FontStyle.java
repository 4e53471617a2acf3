/*
 * Shows the sixteen built-in clock styles as a checkable list in the settings frame and applies
 * the one the user taps. Each row is a map holding a title, a drawable id and a check flag string,
 * handed to FontsAdapter. Selecting a row clears any colour-tuned strip, loads the chosen drawable
 * into Main's clock runnable and into UpdateService's shared style fields, moves the check mark
 * and starts the service so the widget redraws.
 */
package com.tool;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.talteza.dropclock.Main;
import com.talteza.dropclock.R;
import com.service.UpdateService;
import com.widget.FontsAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FontStyle {
	Main main;
	FontsAdapter adapter;
	ListView fontlist;
	ArrayList<HashMap<String, Object>> mList = new ArrayList<HashMap<String, Object>>();



	public FontStyle(Main main,FrameLayout settingsFrame) {
		this.main = main;
		// init only fills mList and touches main.runnable, so it can run before the view exists;
		// onShowList needs fontlist and must come after findViewById.
		init();
		View view = main.getLayoutInflater().inflate(R.layout.fontstylelist, null);
		settingsFrame.addView(view);
		fontlist = (ListView)view.findViewById(R.id.fontList);
		onShowList();
	}

	public void onShowList() {
		adapter = new FontsAdapter(main,mList);
		fontlist.setAdapter(adapter);
		fontlist.setOnItemClickListener(onItemClick);
	}


	public void init(){
		addStyle("s1",R.drawable.s1,"false");
		addStyle("s2",R.drawable.s2,"false");
		addStyle("s3",R.drawable.s3,"false");
		addStyle("s4",R.drawable.s4,"false");
		addStyle("s5",R.drawable.s5,"false");
		addStyle("s6",R.drawable.s6,"false");
		addStyle("s7",R.drawable.s7,"false");
		addStyle("s8",R.drawable.s8,"false");
		addStyle("s9",R.drawable.s9,"false");
		addStyle("s10",R.drawable.s10,"false");
		addStyle("s11",R.drawable.s11,"false");
		addStyle("s12",R.drawable.s12,"false");
		addStyle("s13",R.drawable.s13,"false");
		addStyle("s14",R.drawable.s14,"false");
		addStyle("s15",R.drawable.s15,"false");
		addStyle("s16",R.drawable.s16,"false");



		// Checks the first entry whose title is the same String object as UpdateService.styleTitle
		// and loads its drawable; with no match every entry stays unchecked.
		for(int i=0; i<mList.size();i++){
			HashMap<String, Object> map = mList.get(i);
			if((String)map.get("title") == UpdateService.styleTitle){
				map.put("check", "true");
				main.runnable.setFontStyle((int)map.get("img"));
				break;
			}
		}

	}
    /**
     * The check flag is stored as the text "true" or "false", not as a boolean.
     */
    public void addStyle(String title,int img,String isCheck){
    	HashMap<String, Object> map0 = new HashMap<String, Object>();
		map0.put("title", title);
		map0.put("img", img);
		map0.put("check", isCheck);
		mList.add(map0);

    }


	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			HashMap<String, Object> map = mList.get(position);
			// Must come before setFontStyle: while myStyleSource is non-null,
			// RunTime.setFontStyle(int) ignores the drawable id and keeps the tuned strip.
			UpdateService.myStyleSource = null;  //清空自定义字体
			main.runnable.setFontStyle((int)map.get("img"));
			UpdateService.styleSource = BitmapFactory.decodeResource(main.getResources(), (int)map.get("img"));
			UpdateService.styleTitle = (String)map.get("title");
	 		changeCheck(position);
		}
	};
	
	//修改List数据源
	public void changeCheck(int num) {

		// Clearing every flag first leaves exactly one row checked; num must be a valid index into
		// mList.
		for(int i=0; i<mList.size();i++){
			mList.get(i).put("check", "false");
		}
		mList.get(num).put("check", "true");
		adapter.notifyDataSetChanged();  //模型数据有变动通知刷新视界
		// Starting the service makes onStart redraw the widget with the new styleSource.
		Intent intent=new Intent(main,UpdateService.class);
		main.startService(intent);

	}

	
	
	
}
