/*
 * Puts the settings panel inside the main activity. It inflates the config layout into
 * configFrameLy, wires three buttons and builds a FontStyle panel in settingsFrame at once. The
 * font style and font tone buttons share settingsFrame, and each clears it before building its own
 * panel there; the alarm button opens another activity.
 */
package com.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.talteza.dropclock.CreateAlarm;
import com.talteza.dropclock.Main;
import com.talteza.dropclock.R;
import com.tool.FontConfig;
import com.tool.FontStyle;

public class ConfigView {
	Main main;
	FrameLayout configFrame;
	FrameLayout settingsFrame;
	Button fontStyleBtn;
	Button fontTone;
	Button createAlarm;
	FontStyle fontStyle;
	FontConfig fontConfig;
	public ConfigView(Main main) {
		this.main = main;
		this.configFrame=(FrameLayout)main.findViewById(R.id.configFrameLy);
		// Inflated with no parent, then attached to configFrame by the next line.
		View v=main.getLayoutInflater().inflate(R.layout.config, null);
		configFrame.addView(v);
		
		// Looked up on the activity, not on the inflated view, so this frame comes from Main's own
		// layout.
		this.settingsFrame=(FrameLayout)main.findViewById(R.id.settingsFrame);

		fontStyleBtn=(Button)v.findViewById(R.id.fontStyleBtn);
		fontTone=(Button)v.findViewById(R.id.fontToneBtn);
		fontStyleBtn.setOnClickListener(onFontStyle);
		fontTone.setOnClickListener(onFontConfig);
		createAlarm=(Button)v.findViewById(R.id.createAlarmBtn);
		createAlarm.setOnClickListener(onCreateAlarm);
		fontStyle=new FontStyle(main,settingsFrame);
	
	}
	View.OnClickListener onCreateAlarm=new View.OnClickListener() {//设置单周期闹钟界面
		
		@Override
		public void onClick(View v) {
			
			Intent intent=new Intent();
			// Explicit intent: names the target class directly.
			intent.setClass(main, CreateAlarm.class);
			main.startActivity(intent);
		}
	};
	View.OnClickListener onFontStyle=new View.OnClickListener() {//设置字体的外观样式
		
		@Override
		public void onClick(View v) {
			// Clears the shared frame first, so panels do not stack on top of each other.
			settingsFrame.removeAllViews();
			fontStyle=new FontStyle(main,settingsFrame);
			
		}
	};
	View.OnClickListener onFontConfig=new View.OnClickListener() {//设置界面的总界面
		
		@Override
		public void onClick(View v) {
			settingsFrame.removeAllViews();
			fontConfig=new FontConfig(main,settingsFrame);
			
		}
	};

}
