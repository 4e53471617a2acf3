/*
 * Builds the colour-tuning panel inside the settings frame and recolours the clock glyph strip as
 * the user moves ToneLayer's seek bars. Each progress change re-renders a preview and publishes
 * the recoloured strip to Main's clock runnable and to UpdateService's static style fields;
 * releasing a bar starts UpdateService so the home-screen widget redraws with it.
 */
package com.tool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.talteza.dropclock.Main;
import com.talteza.dropclock.R;
import com.service.UpdateService;

import java.util.ArrayList;

public class FontConfig implements SeekBar.OnSeekBarChangeListener {

	Bitmap mBitmap;
	private ToneLayer mToneLayer;
	FrameLayout settingsFrame;
	Main main;
	ImageView mImageView;
	public FontConfig(Main main, FrameLayout settingsFrame) {
		this.main = main;
		this.settingsFrame = settingsFrame;
		init();
	}

	public void init(){
		mToneLayer = new ToneLayer(main);
		View view = main.getLayoutInflater().inflate(R.layout.fontconfig, null);
		settingsFrame.addView(view);

		// Starts from the strip the widget currently uses, which may itself be an earlier tuned
		// result, and falls back to the default style.
		if(UpdateService.styleSource !=null){

			mBitmap = UpdateService.styleSource;
		}else{
			mBitmap = BitmapFactory.decodeResource(main.getResources(),
					R.drawable.s1);
		}

		mImageView = (ImageView) view.findViewById(R.id.demoImg);
		// Previews cells 1 through 9 of the strip: 450 px wide from x = 50 is nine 50 px cells.
		mImageView.setImageBitmap(Bitmap.createBitmap(mBitmap,50,0,450,80));
		((LinearLayout) view.findViewById(R.id.tone_view))
				.addView(mToneLayer.getParentView());
		ArrayList<SeekBar> seekBars = mToneLayer.getSeekBars();
		int sz = seekBars.size();
		SeekBar seekBar;
		for (int i = 0; i < sz; i++) {
			seekBar = seekBars.get(i);
			seekBar.setOnSeekBarChangeListener(this);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The bars are expected to carry tags 0, 1 and 2 for saturation, luminance and hue; any
		// other tag skips the setter but still re-renders.
		int tag = (Integer) seekBar.getTag();
		switch (tag) {
			case 0:mToneLayer.setSaturation(progress);break;
			case 1 :mToneLayer.setLum(progress);break;
			case 2 :mToneLayer.setHue(progress);break;
		}
		// mBitmap is never reassigned, so each handleImage call is given the same base image
		// rather than the previous result.
		mImageView.setImageBitmap(Bitmap.createBitmap(mToneLayer.handleImage(mBitmap,tag),50,0,450,80));
		main.runnable.setFontStyle(mToneLayer.handleImage(mBitmap,tag));
		UpdateService.styleSource = mToneLayer.handleImage(mBitmap,tag);
		UpdateService.myStyleSource = mToneLayer.handleImage(mBitmap,tag);

	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// onStart reads the new styleSource and redraws the widget; starting a service that is
		// already running just calls onStart again.
		Intent intent=new Intent(main,UpdateService.class);
		main.startService(intent);
	}
}
