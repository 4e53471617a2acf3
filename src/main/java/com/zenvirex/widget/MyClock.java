/*
 * Home screen widget provider. Each update starts UpdateService and pushes the clock2 layout to
 * every instance, with a tap on mainLinearLy opening Main. A delete broadcast is handled here by
 * passing its single widget id to onDeleted. All other broadcasts go to the base class.
 */
package com.zenvirex.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.talteza.dropclock.Main;
import com.talteza.dropclock.R;
import com.service.UpdateService;

public class MyClock extends AppWidgetProvider {

	
	private static Context context;
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWIdgetIds) {
		//启动服务
		Log.e("Robin","Run");
		if(context==null){
			context=MyClock.context;
		}
		Intent in = new Intent(context, UpdateService.class);
		context.startService(in);
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.clock2);
		// Targets every instance of this provider, not just the ids passed in.
		ComponentName thisWidget = new ComponentName(context, MyClock.class);
		//单击事件
		Intent configIntent = new Intent(context, Main.class);
		// Request code 0 and no flags.
		PendingIntent configPendingIntent = PendingIntent.getActivity(context, 0, configIntent, 0);
		remoteViews.setOnClickPendingIntent(R.id.mainLinearLy, configPendingIntent);
		appWidgetManager.updateAppWidget(thisWidget, remoteViews);
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		 final String action = intent.getAction();
		 if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
		        // A missing id extra falls back to INVALID_APPWIDGET_ID, which the check below
		        // then skips.
		        final int appWidgetId = intent.getExtras().getInt(
		                AppWidgetManager.EXTRA_APPWIDGET_ID,
		                AppWidgetManager.INVALID_APPWIDGET_ID);
		        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
		            this.onDeleted(context, new int[] { appWidgetId });
		        }
		    } else {
		        // The base class turns update broadcasts into onUpdate calls.
		        super.onReceive(context, intent);
		    }
	}
	

}
