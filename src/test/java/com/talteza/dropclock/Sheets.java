/*
 * Builds a test style sheet and reads back which cell an ImageView shows. Each sheet cell is 50 by
 * 80 pixels, with red set to eight times its index and green set to the offset. expected gives the
 * cell each clock view should show for a time, so tests compare cells read back with cells
 * computed.
 */
package com.talteza.dropclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.util.Calendar;

/** A style sheet whose 30 cells each have their own colour, so a drawn cell tells its index. */
public class Sheets {
	public static Bitmap sheet(int offset) {
		Bitmap sheet = Bitmap.createBitmap(1500, 80, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(sheet);
		Paint paint = new Paint();
		for (int cell = 0; cell < 30; cell++) {
			// The largest red value is 29 * 8 = 232, so every cell's colour stays within a byte.
			paint.setColor(Color.rgb(cell * 8, offset, 0));
			canvas.drawRect(cell * 50, 0, cell * 50 + 50, 80, paint);
		}
		return sheet;
	}

	/** The cell drawn in a view's first cell, or -1 where the colour is no cell's. */
	public static int cell(ImageView view, int offset) {
		Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
		// This is the number of 50-pixel cells the bitmap spans once scaled to height 80; a 100 by
		// 80 bitmap spans 2, and its sample is taken at x 25.
		int cells = Math.round(b.getWidth() * 80f / b.getHeight() / 50);
		int pixel = b.getPixel(b.getWidth() / cells / 2, b.getHeight() / 2);
		// A green value other than the offset means another sheet drew the view; otherwise red 80
		// gives cell 10.
		return Color.green(pixel) == offset ? Color.red(pixel) / 8 : -1;
	}

	/** The cell drawn in each view, in order. */
	public static int[] cells(int offset, ImageView... views) {
		int[] cells = new int[views.length];
		for (int i = 0; i < views.length; i++) cells[i] = cell(views[i], offset);
		return cells;
	}

	/** The cells that the clock rules give for a time: h1 h2 m1 m2, half-day, weekday, y1-y4, d1-d4. */
	public static int[] expected(Calendar c) {
		// Only hours above 12 are reduced, so 0 stays 0 and 12 stays 12. At 17:47 the first four
		// cells are 0, 5, 4, 7 and the half-day cell is 12.
		int h = c.get(Calendar.HOUR_OF_DAY), h12 = h > 12 ? h - 12 : h, m = c.get(Calendar.MINUTE);
		int y = c.get(Calendar.YEAR), mon = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
		// Sunday gives weekday cell 16 and Saturday gives 28, one cell apart from each day to the
		// next.
		return new int[] { h12 / 10, h12 % 10, m / 10, m % 10, h <= 12 ? 14 : 12,
				16 + 2 * (c.get(Calendar.DAY_OF_WEEK) - 1), y / 1000, y / 100 % 10, y / 10 % 10, y % 10,
				mon / 10, mon % 10, d / 10, d % 10 };
	}
}
