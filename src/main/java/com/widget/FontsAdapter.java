/*
 * Feeds a list of maps to a list of font style rows. Each map holds "img", an Integer drawable id,
 * and "check", a String read as a boolean. getView inflates a row only when no recycled view is
 * given and keeps its child views in a ViewHolder stored as the view's tag. newHolder fills new
 * and recycled rows alike.
 */
package com.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talteza.dropclock.Main;
import com.talteza.dropclock.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 为显示字体样式适配数据
 */
public class FontsAdapter extends BaseAdapter {
	public Main main;
	public ArrayList<HashMap<String, Object>> dataSource;
	public FontsAdapter(Main main, ArrayList<HashMap<String, Object>> mList) {
		this.dataSource = mList;
		this.main = main;
	}
	
	@Override
	public int getCount() {	
		return dataSource.size();
	}

	@Override
	public Object getItem(int position) {	
		return dataSource.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just its position.
		return position;
	}

	public final class ViewHolder {
		public ImageView img;
		public TextView check;
		public ImageView checkImg;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = parent;
		try {
			ViewHolder holder;
			HashMap<String, Object> data = dataSource.get(position);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(main).inflate(
						R.layout.fontstylelistitem, null);
				holder.img = (ImageView) convertView.findViewById(R.id.img);
				holder.check = (TextView) convertView.findViewById(R.id.check);
				holder.checkImg = (ImageView) convertView.findViewById(R.id.checkImg);	
				// Also called for recycled rows, since they still show the previous item's data.
				newHolder(holder, data);
				convertView.setTag(holder);
			} else {	
				// Holder was stored by setTag when this row was first inflated.
				holder = (ViewHolder) convertView.getTag();
				newHolder(holder, data);
			}
			view = convertView;
		} catch (Exception e) {
		}
		return view;
	}
	
	public void newHolder(ViewHolder holder,HashMap<String, Object> data){
		Bitmap bmp = BitmapFactory.decodeResource(main.getResources(),(Integer) data.get("img"));
		// Crops a region 450 wide and 80 high, starting at x 50 and y 0, so the decoded image must
		// be at least 500 by 80. Otherwise createBitmap throws.
		holder.img.setImageBitmap(Bitmap.createBitmap(bmp, 50, 0, 450, 80));
		holder.check.setText((String) data.get("check"));
		// parseBoolean is true only for "true" in any letter case. For null or any other text, the
		// row gets invite_no.
		if(Boolean.parseBoolean((String)data.get("check"))){
			holder.checkImg.setImageResource(R.drawable.invite_yes);
		}else{
			holder.checkImg.setImageResource(R.drawable.invite_no);
		}	
	}
}
