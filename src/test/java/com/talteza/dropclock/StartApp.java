/*
 * Starts the app in a Robolectric JVM and saves two PNG pictures. Main is built and its looper
 * runs for three seconds of clock time before the window is drawn. One clock widget is then
 * placed, the service it starts is run by hand, and the widget view that results is laid out and
 * drawn. WidgetHostShadow lets the service's update reach the placed widget.
 */
package com.talteza.dropclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.service.UpdateService;
import com.zenvirex.widget.MyClock;
import com.zenvirex.widget.WidgetHostShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: opens Main as the launcher would, lets its clock run a few seconds, places the widget,
 * and writes pictures of both to target/. Not part of the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WidgetHostShadow.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Runs three seconds of posted work on the main looper, so the clock has ticked before the
		// picture is taken.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		picture(main.getWindow().getDecorView(), "target/main.png");

		Application app = RuntimeEnvironment.getApplication();
		// Placing a widget makes the provider start UpdateService. The intent is taken from the
		// app's started services and run by hand with flags 0 and start id 1.
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(MyClock.class, R.layout.clock2, 1)[0];
		Intent started = shadowOf(app).getNextStartedService();
		Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
		View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
		// The width is fixed at 320 pixels and the height is left open, so the widget takes its
		// natural height. layout then gives the view the size that picture reads.
		widget.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
		picture(widget, "target/widget.png");
	}

	static void picture(View view, String path) throws Exception {
		// The view must already be laid out, because createBitmap rejects a width or height of 0.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The target directory must exist, or FileOutputStream throws. try-with-resources closes
		// the file even when compress fails.
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: " + new File(path).getAbsolutePath());
	}
}
