/*
 * Places a clock widget through the shadow AppWidgetManager and runs the UpdateService that the
 * placement starts. It checks that each widget cell shows the current time from the static sheet,
 * and that a time tick redraws from a changed sheet. It also checks that a click on the widget
 * opens Main, and that a delete broadcast reaches onDeleted only with a valid id.
 */
package com.zenvirex.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.service.UpdateService;
import com.talteza.dropclock.Main;
import com.talteza.dropclock.R;
import com.talteza.dropclock.Sheets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WidgetHostShadow.class)
public class MyClockTest {
	/**
	 * The ids follow the order of Sheets.expected, so the two arrays compare index by index.
	 */
	static final int[] CELLS = { R.id.h1, R.id.h2, R.id.m1, R.id.m2, R.id.time, R.id.week, R.id.y1, R.id.y2,
			R.id.y3, R.id.y4, R.id.d1, R.id.d2, R.id.d3, R.id.d4 };

	@After
	public void resetSheet() {
		UpdateService.styleSource = null;
	}

	static int[] drawn(View widget, int offset) {
		ImageView[] views = new ImageView[CELLS.length];
		for (int i = 0; i < CELLS.length; i++) views[i] = widget.findViewById(CELLS[i]);
		return Sheets.cells(offset, views);
	}

	@Test
	public void placedWidgetShowsTheTimeRedrawsOnTicksAndOpensTheClock() {
		Application app = RuntimeEnvironment.getApplication();
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(MyClock.class, R.layout.clock2, 1)[0];
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());

		UpdateService.styleSource = Sheets.sheet(0);
		Calendar now;
		// The service runs again whenever the minute changed during the run, so the drawn time
		// matches now.
		do {
			now = Calendar.getInstance();
			Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
		} while (Calendar.getInstance().get(Calendar.MINUTE) != now.get(Calendar.MINUTE));
		View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
		assertArrayEquals(Sheets.expected(now), drawn(widget, 0));
		assertEquals(10, Sheets.cell((ImageView) widget.findViewById(R.id.colon), 0));
		assertEquals(11, Sheets.cell((ImageView) widget.findViewById(R.id.hyphen), 0));

		// Green 100 marks the new sheet, so reading m1 with offset 100 shows that the tick caused
		// a redraw.
		UpdateService.styleSource = Sheets.sheet(100);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
		// Only m1 is checked here, against the time at this point.
		assertEquals(Sheets.expected(Calendar.getInstance())[2], Sheets.cell((ImageView) widget.findViewById(R.id.m1), 100));

		widget.findViewById(R.id.mainLinearLy).performClick();
		assertEquals(Main.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deletionReachesOnDeletedOnlyForAValidId() {
		final int[][] deleted = { null };
		// The override records the ids it receives, so the test can see whether onReceive passed
		// the delete on.
		MyClock clock = new MyClock() {
			@Override
			public void onDeleted(Context context, int[] appWidgetIds) {
				deleted[0] = appWidgetIds;
			}
		};
		Intent delete = new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED);
		delete.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		clock.onReceive(RuntimeEnvironment.getApplication(), delete);
		assertNull(deleted[0]);
		// putExtra replaces the invalid id with 7.
		delete.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
		clock.onReceive(RuntimeEnvironment.getApplication(), delete);
		assertArrayEquals(new int[] { 7 }, deleted[0]);
	}
}
