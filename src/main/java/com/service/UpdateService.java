/*
 * Renders the clock as a home-screen widget: setTime slices digit and label glyphs out of the
 * shared style bitmap through RunTime, scales them and pushes one RemoteViews to the MyClock
 * widgets. Each start decodes the default style if none is loaded, redraws at once and registers a
 * fresh receiver for the once-a-minute time tick, which redraws again; onDestroy unregisters it.
 * The static style fields are the hand-off point with the settings screens, which replace
 * styleSource or myStyleSource and then start this service so the widget is redrawn.
 */
package com.service;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.talteza.dropclock.R;
import com.tool.BitmapTool;
import com.tool.RunTime;
import com.zenvirex.widget.MyClock;

public class UpdateService extends Service {

    /**
     * Title of the chosen built-in style; FontStyle checks the list entry that matches it and
     * overwrites it when the user picks another.
     */
    public static String styleTitle="s1";
    /**
     * Glyph strip that every widget draw slices from, in cells 50 px wide and 80 px tall; null
     * until onStart or a settings screen fills it.
     */
    public static Bitmap styleSource;
    /**
     * Colour-adjusted copy set by FontConfig; while non-null, RunTime.setFontStyle(int) uses it in
     * place of the drawable it is given.
     */
    public static Bitmap myStyleSource ;
    /**
     * Cell indexes of the colon and hyphen glyphs in the style strip, after the ten digit cells 0
     * to 9.
     */
    public static final int COLON = 10;
    public static final int HYPHEN = 11;

    TickReceiver receiver;
    IntentFilter filter;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    RunTime runTime;
    Handler handler = new Handler();
    @Override
    public void onStart(Intent intent, int startId) {

        // Decoding only when empty keeps a strip already set by the settings screens across
        // repeated starts.
        if(styleSource == null){
            setStyle();
        }
        setTime();

        // 服务可被多次启动，先注销上一次注册的接收器
        if(receiver != null){
            unregisterReceiver(receiver);
        }
        receiver = new TickReceiver();
        filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK is sent once a minute and reaches only receivers registered in code, so
        // this registration is what keeps the widget current.
        this.registerReceiver(receiver, filter);

        super.onStart(intent, startId);
    }

    //设置时间方法
    public void setTime() {
        // A fresh RunTime captures the current time when it is built, so each redraw reads new
        // digits.
        runTime = new RunTime();
        RemoteViews updateViews = new RemoteViews(getPackageName(),
                R.layout.clock2);
        updateViews.setImageViewBitmap(R.id.colon,
                runTime.getStyleNum(styleSource,COLON));

        // Hour and minute digits are scaled with factor 1.2, while the date glyphs below use 0.45.
        updateViews.setImageViewBitmap(R.id.h1,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.geth1()),1.2f));
        updateViews.setImageViewBitmap(R.id.h2,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.geth2()),1.2f));
        updateViews.setImageViewBitmap(R.id.m1,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.getm1()),1.2f));
        updateViews.setImageViewBitmap(R.id.m2,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.getm2()),1.2f));

        // A two-cell-wide slice starting at cell 14 when the hour is 12 or less, otherwise at cell
        // 12; see RunTime.getIntTime.
        updateViews.setImageViewBitmap(R.id.time,
                runTime.getStyleNum(styleSource,runTime.getIntTime(),2));

        // getWeek gives the first of the two cells holding the weekday label, for example cell 16
        // when Calendar reports day 1.
        updateViews.setImageViewBitmap(R.id.week,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.getWeek(),2),0.45f));

        updateViews.setImageViewBitmap(R.id.y1,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.getyear(1)),0.45f));
        updateViews.setImageViewBitmap(R.id.y2,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.getyear(2)),0.45f));
        updateViews.setImageViewBitmap(R.id.y3,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.getyear(3)),0.45f));
        updateViews.setImageViewBitmap(R.id.y4,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.getyear(4)),0.45f));

        // getday1 and getday2 give the tens and ones digits of the month for argument 1 and of the
        // day of month for argument 2.
        updateViews.setImageViewBitmap(R.id.d1,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.getday1(1)),0.45f));
        updateViews.setImageViewBitmap(R.id.d2,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.getday2(1)),0.45f));
        updateViews.setImageViewBitmap(R.id.d3,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.getday1(2)),0.45f));
        updateViews.setImageViewBitmap(R.id.d4,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,runTime.getday2(2)),0.45f));


        updateViews.setImageViewBitmap(R.id.hyphen,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,HYPHEN),0.45f));
        updateViews.setImageViewBitmap(R.id.hyphen2,
                BitmapTool.bitmapScale(runTime.getStyleNum(styleSource,HYPHEN),0.45f));

        // updateAppWidget with a ComponentName replaces the views of every placed instance of the
        // MyClock provider at once.
        ComponentName thisWidget = new ComponentName(this, MyClock.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        manager.updateAppWidget(thisWidget, updateViews);// 更新桌面小部件

    }





    public void setStyle() {
        //设置样式图片
        styleSource = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
    }

    public class TickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on each minute tick while the receiver is registered.
            setTime();
        }

    }



    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            setTime();
            handler.postDelayed(this, 1000);
        }
    };


}
