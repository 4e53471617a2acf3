/*
 * Applies ToneLayer's filter to a one-colour bitmap, checking each bar alone against the neutral
 * midpoint.
 */
package com.tool;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics makes the colour filter really run, so the pixels read back are filtered ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToneLayerTest {
	@Test
	public void middleBarsKeepTheImageAndEachBarActsOnItsOwn() {
		Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.rgb(200, 60, 20));
		ToneLayer tone = new ToneLayer(RuntimeEnvironment.getApplication());
		// All bars at MIDDLE give an identity matrix, so the pixel comes back unchanged.
		assertEquals(source.getPixel(0, 0), tone.handleImage(source, 0).getPixel(0, 0));

		tone.setSaturation(0);
		int grey = tone.handleImage(source, 0).getPixel(0, 0);
		assertEquals(Color.red(grey), Color.green(grey));
		assertEquals(Color.green(grey), Color.blue(grey));

		tone.setSaturation(ToneLayer.MIDDLE);
		// Saturation is reset first so that only lightness acts here. The source is opaque, so the
		// scaled result is opaque black.
		tone.setLum(0);
		assertEquals(Color.BLACK, tone.handleImage(source, 1).getPixel(0, 0));
	}
}
