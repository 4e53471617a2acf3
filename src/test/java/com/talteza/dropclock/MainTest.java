/*
 * Checks Main against a known style sheet. It checks that the clock digits and date cells match
 * the current time, that tapping a style in the font list makes it current and restarts
 * UpdateService, and that moving a tone bar recolours both the preview and the clock. It also
 * checks that the ad screen places one banner. The style state lives in UpdateService's static
 * fields, which every test reads or changes.
 */
package com.talteza.dropclock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.ads.AdView;
import com.service.UpdateService;
import com.widget.FontsAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.HashMap;

/**
 * NATIVE graphics draws real pixels, so getPixel on the drawn bitmaps returns the sheet's colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
	/**
	 * UpdateService's statics outlive a test, so they are put back to the first style with no
	 * sheet loaded.
	 */
	@After
	public void resetSheet() {
		UpdateService.styleTitle = "s1";
		UpdateService.styleSource = null;
		UpdateService.myStyleSource = null;
	}

	@Test
	public void clockScreenDrawsTheCurrentTimeAndDateFromTheSheet() {
		UpdateService.myStyleSource = Sheets.sheet(0);
		Calendar before;
		Main main;
		// Builds again whenever the minute changed during setup, so the expected cells and the
		// drawn digits come from the same minute.
		do {
			before = Calendar.getInstance();
			main = Robolectric.buildActivity(Main.class).setup().get();
		} while (Calendar.getInstance().get(Calendar.MINUTE) != before.get(Calendar.MINUTE));
		assertArrayEquals(Sheets.expected(before), Sheets.cells(0, main.h1View, main.h2View, main.m1View,
				main.m2View, main.time, main.week, main.y1, main.y2, main.y3, main.y4, main.d1, main.d2, main.d3, main.d4));
		assertEquals(10, Sheets.cell(main.colon1, 0));
		assertEquals(11, Sheets.cell(main.hyphen, 0));
		assertEquals(1, main.bannerLy.getChildCount());
	}

	@Test
	public void tappingAStyleMakesItCurrentForClockAndWidget() {
		UpdateService.myStyleSource = Sheets.sheet(0); // a tone edit made before the tap
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ListView list = main.findViewById(R.id.fontList);
		FontsAdapter adapter = (FontsAdapter) list.getAdapter();
		// The first row starts checked. Rows hold their check flag as the string true or false.
		assertEquals("true", adapter.dataSource.get(0).get("check"));

		// Position 2 is the row titled s3. Tapping it checks only that row, makes s3 the style and
		// drops the earlier tone edit.
		list.performItemClick(null, 2, 2);

		for (HashMap<String, Object> row : adapter.dataSource)
			assertEquals(row.get("title").equals("s3") ? "true" : "false", row.get("check"));
		assertEquals("s3", UpdateService.styleTitle);
		assertNull(UpdateService.myStyleSource);
		// The point (25, 40) is the middle of the sheet's first cell. runnable.run() redraws the
		// clock straight away, with no wait for a timer.
		int s3 = UpdateService.styleSource.getPixel(25, 40);
		main.runnable.run();
		assertEquals(s3, ((BitmapDrawable) main.h1View.getDrawable()).getBitmap().getPixel(25, 40));
		assertEquals(UpdateService.class.getName(),
				shadowOf(main).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void movingAToneBarRecoloursPreviewAndClock() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.fontToneBtn).performClick();
		ImageView preview = main.findViewById(R.id.demoImg);
		int before = ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(25, 40);
		LinearLayout bars = (LinearLayout) ((LinearLayout) main.findViewById(R.id.tone_view)).getChildAt(0);
		// The bars sit at children 1, 3 and 5, so child 5 is the third bar, the hue bar. Progress
		// 0 turns hues by -180 degrees.
		SeekBar hue = (SeekBar) bars.getChildAt(5);

		hue.setProgress(0);

		int after = ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(25, 40);
		assertNotEquals(before, after);
		// The recoloured sheet becomes the current one, and its second cell holds the preview's
		// new colour.
		assertEquals(after, UpdateService.styleSource.getPixel(75, 40));
		main.runnable.run();
		Bitmap digit = ((BitmapDrawable) main.h1View.getDrawable()).getBitmap();
		assertEquals(after, digit.getPixel(25, 40));
		// Moving the bar starts no service. UpdateService starts only when tracking stops.
		assertNull(shadowOf(main).getNextStartedService());
		shadowOf(hue).getOnSeekBarChangeListener().onStopTrackingTouch(hue);
		assertEquals(UpdateService.class.getName(),
				shadowOf(main).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void adScreenPlacesTheBanner() {
		AbMobView ads = Robolectric.buildActivity(AbMobView.class).setup().get();
		LinearLayout linear = ads.findViewById(R.id.admobLinearLy);
		assertEquals(1, linear.getChildCount());
		assertEquals(AdView.class, linear.getChildAt(0).getClass());
	}
}
