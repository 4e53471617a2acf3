/*
 * Scales a bitmap by one factor on both axes, using a Matrix passed to Bitmap.createBitmap.
 */
package com.tool;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapTool {
	/**
	 * A new bitmap of the source scaled by scale in both directions.
	 */
	public static Bitmap bitmapScale(Bitmap bitmap, float scale) {
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		// The whole source is taken, and true turns on filtering; a scale of 0.5 on a 100 by 80
		// bitmap gives 50 by 40.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
