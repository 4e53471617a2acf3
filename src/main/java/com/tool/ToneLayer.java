/*
 * Builds a vertical panel of three label and seek-bar pairs, and recolours bitmaps with one
 * ColorMatrix built from three stored values. The setters only record a bar's progress.
 * handleImage reads all three values on every call, so a caller passes each bar change to the
 * matching setter and then asks for a new picture.
 */
package com.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talteza.dropclock.R;

import java.util.ArrayList;

/**
 * Three labelled seek bars (saturation, lightness, hue) tagged 0, 1 and 2, and the recolouring
 * they drive. A bar in the middle of its range leaves the image unchanged.
 */
public class ToneLayer {
	static final int MAX = 255;
	static final int MIDDLE = 127;
	/**
	 * These start at MIDDLE to match the bars' initial progress, so the first handleImage returns
	 * the picture unchanged.
	 */
	int saturation = MIDDLE, lum = MIDDLE, hue = MIDDLE;
	LinearLayout parent;
	ArrayList<SeekBar> seekBars = new ArrayList<SeekBar>();

	public ToneLayer(Context context) {
		parent = new LinearLayout(context);
		parent.setOrientation(LinearLayout.VERTICAL);
		int[] labels = {R.string.saturation, R.string.lightness, R.string.contrast};
		// Labels and bars are added in turn, so the bars sit at child indices 1, 3 and 5 of the
		// panel.
		for (int i = 0; i < labels.length; i++) {
			TextView label = new TextView(context);
			label.setText(labels[i]);
			SeekBar bar = new SeekBar(context);
			bar.setMax(MAX);
			bar.setProgress(MIDDLE);
			bar.setTag(i);
			parent.addView(label);
			parent.addView(bar);
			seekBars.add(bar);
		}
	}

	public View getParentView() {
		return parent;
	}

	public ArrayList<SeekBar> getSeekBars() {
		return seekBars;
	}

	public void setSaturation(int progress) {
		saturation = progress;
	}

	public void setLum(int progress) {
		lum = progress;
	}

	public void setHue(int progress) {
		hue = progress;
	}

	/**
	 * A new bitmap of bm recoloured by all three current values; tag names the bar that moved.
	 */
	public Bitmap handleImage(Bitmap bm, int tag) {
		ColorMatrix matrix = new ColorMatrix();
		// A value of 0 gives factor 0 and greys every pixel, 127 gives 1 and changes nothing, and
		// 255 gives about 2.01.
		matrix.setSaturation(saturation * 1f / MIDDLE);
		float scale = lum * 1f / MIDDLE;
		ColorMatrix lumMatrix = new ColorMatrix();
		// Red, green and blue are scaled alike while alpha stays, so lum 0 turns every colour
		// black.
		lumMatrix.setScale(scale, scale, scale, 1);
		// postConcat applies the given matrix after the ones already set, so the steps run
		// saturation, then lightness, then hue.
		matrix.postConcat(lumMatrix);
		// Hue turns about the grey axis: a whole bar's travel is -180 to 180 degrees.
		double angle = Math.toRadians((hue - MIDDLE) * 180f / MIDDLE);
		// At progress 127 the angle is 0, so c is 1 and s is 0, and the matrix below becomes
		// identity; its first row works out to 1, 0, 0.
		float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
		matrix.postConcat(new ColorMatrix(new float[] {
				0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f, 0.072f - c * 0.072f + s * 0.928f, 0, 0,
				0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f, 0.072f - c * 0.072f - s * 0.283f, 0, 0,
				0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f, 0.072f + c * 0.928f + s * 0.072f, 0, 0,
				0, 0, 0, 1, 0 }));

		// The filtered result is drawn into a fresh bitmap of the same size, and bm is only read.
		Bitmap result = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(result).drawBitmap(bm, 0, 0, paint);
		return result;
	}
}
