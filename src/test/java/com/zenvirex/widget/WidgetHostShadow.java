/*
 * Robolectric shadow of AppWidgetManager that passes a provider-wide update to the id-based
 * overload.
 */
package com.zenvirex.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The launcher's part: an update for a provider reaches every widget placed for it. */
@Implements(AppWidgetManager.class)
public class WidgetHostShadow extends ShadowAppWidgetManager {
	@Implementation
	public void updateAppWidget(ComponentName provider, RemoteViews views) {
		// The update goes to every id placed for the provider, so getViewFor returns the updated
		// views.
		updateAppWidget(getAppWidgetIds(provider), views);
	}
}
