/*
 * Turns the current time into glyph cell indexes and slices those cells out of a style strip laid
 * out as 50 by 80 px cells. A RunTime snapshots the time when created; the digit getters split
 * hours, minutes, seconds and date fields into single digits, and getStyleNum cuts the matching
 * cell or run of cells. Built with Main, it also serves as the in-app clock loop: run fills Main's
 * image views and reposts itself every second. UpdateService builds it without Main and passes the
 * strip to each getStyleNum call.
 */
package com.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talteza.dropclock.Main;
import com.talteza.dropclock.R;
import com.service.UpdateService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//时间工具类
public class RunTime implements Runnable{
	
	/**
	 * Captured once, so every getter on this instance reports the same moment, except getWeek,
	 * which reads a new Calendar.
	 */
	Date now = new Date();

	int hours ;
	int minutes ;
	int second ;


	Main main;
	public RunTime() {
		init();
	}
	
	/**
	 * Strip used by the getStyleNum overloads without a Bitmap argument; filled with the s1
	 * drawable on first use when still null.
	 */
	Bitmap fontStyle;

	public RunTime(Main main) {
		this.main = main;
		setFontStyle(R.drawable.s1);

    }

	/**
	 * A tuned myStyleSource wins over the requested drawable; FontStyle clears it before calling
	 * here so a picked built-in style takes effect.
	 */
	public void setFontStyle(int style) {
    	if(UpdateService.myStyleSource == null){
    		fontStyle = BitmapFactory.decodeResource(main.getResources(), style);
    	}else{
    		fontStyle = UpdateService.myStyleSource;
    	}

    }
    public void setFontStyle(Bitmap style) {
    	fontStyle = style;
    }
    
	public Bitmap getStyleNum(int m) {
		if(fontStyle == null){
			setFontStyle(R.drawable.s1);
		}
		// Cell m starts at x = 50 * m, so the colon cell 10 is cut from x = 500 to 550.
		return Bitmap.createBitmap(fontStyle,50*m,0, 50, 80);
	}
	
	public Bitmap getStyleNum(int m,int length) {
		if(fontStyle == null){
			setFontStyle(R.drawable.s1);
		}
		// The slice is length cells wide: getStyleNum(16, 2) cuts x = 800 to 900.
		return Bitmap.createBitmap(fontStyle,50*m,0, 50*length, 80);
	}
	
	public Bitmap getStyleNum(Bitmap b,int m) {
		return Bitmap.createBitmap(b,50*m,0, 50, 80);
	}
	
	public Bitmap getStyleNum(Bitmap b,int m,int length) {
		return Bitmap.createBitmap(b,50*m,0, 50*length, 80);
	}
	
	
	
	public void run() {
		try {
			
		// A new instance is built on each tick so the digits reflect the current time, while the
		// glyphs still come from this instance's fontStyle.
		RunTime runTime = new RunTime();
		main.h1View.setImageBitmap(getStyleNum(runTime.geth1()));
		main.h2View.setImageBitmap(getStyleNum(runTime.geth2()));
		main.m1View.setImageBitmap(getStyleNum(runTime.getm1()));
		main.m2View.setImageBitmap(getStyleNum(runTime.getm2()));
		main.s1View.setImageBitmap(getStyleNum(runTime.gets1()));
		main.s2View.setImageBitmap(getStyleNum(runTime.gets2()));
		main.colon1.setImageBitmap(getStyleNum(UpdateService.COLON));
		main.colon2.setImageBitmap(getStyleNum(UpdateService.COLON));
		
		main.time.setImageBitmap(getStyleNum(runTime.getIntTime(),2));
		main.week.setImageBitmap(BitmapTool.bitmapScale(getStyleNum(runTime.getWeek(),2),0.45f));

		main.y1.setImageBitmap(BitmapTool.bitmapScale(getStyleNum(runTime.getyear(1)),0.45f));
		main.y2.setImageBitmap(BitmapTool.bitmapScale(getStyleNum(runTime.getyear(2)),0.45f));
		main.y3.setImageBitmap(BitmapTool.bitmapScale(getStyleNum(runTime.getyear(3)),0.45f));
		main.y4.setImageBitmap(BitmapTool.bitmapScale(getStyleNum(runTime.getyear(4)),0.45f));
		
		
		main.hyphen.setImageBitmap(BitmapTool.bitmapScale(getStyleNum(UpdateService.HYPHEN),0.45f));
		main.hyphen2.setImageBitmap(BitmapTool.bitmapScale(getStyleNum(UpdateService.HYPHEN),0.45f));
		
		
		main.d1.setImageBitmap(BitmapTool.bitmapScale(getStyleNum(runTime.getday1(1)),0.45f));
		main.d2.setImageBitmap(BitmapTool.bitmapScale(getStyleNum(runTime.getday2(1)),0.45f));
		main.d3.setImageBitmap(BitmapTool.bitmapScale(getStyleNum(runTime.getday1(2)),0.45f));
		main.d4.setImageBitmap(BitmapTool.bitmapScale(getStyleNum(runTime.getday2(2)),0.45f));
		
		} catch (Exception e) {
		}
		// Rescheduling sits outside the try, and any exception while drawing is caught and
		// dropped, so the loop keeps running once a second.
		main.handler.postDelayed(this, 1000);
	}   

	public void init(){
		hours = now.getHours();
		minutes = now.getMinutes();
		second = now.getSeconds();
	}

	//日期获取
	public String getDate()
	{
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(now);
	}
	//星期，返回其在样式图中的位置
	public int getWeek(){
		Calendar cal = Calendar.getInstance();
		int dayForWeek = cal.get(Calendar.DAY_OF_WEEK);
	    return numToWeek(dayForWeek);
	}
	//判断上午下午
	public String getTime() {

		hours = now.getHours();
		// Hours above 12 give the afternoon label; hour 12 itself gives the morning one.
		return (hours>12)? " 下午 ":" 上午";

	}

	public int getIntTime() {
		hours = now.getHours();
		// Returns the first of two strip cells: 14 for hours 0 to 12, 12 for hours 13 to 23.
		return (hours<=12)? 14:12;
	}
	public int geth1(){
		// Converts to a 12-hour value in the hours field itself; repeating it changes nothing
		// because the result is at most 12, so geth2 calling geth1 sees the same value. Hour 15
		// gives 3, so h1 is 0; hour 12 stays 12, giving 1.
		hours = (hours>12) ? hours-12 : hours;
		return hours/10;
	}
	public int geth2(){
		hours = (hours>12)? hours-12 : hours;
		// Ones digit: for hour 12, 12 - 1*10 = 2.
		return hours - geth1()*10;
	}
	public int getm1(){
		return minutes/10;
	}
	public int getm2(){
		return minutes - getm1()*10;
	}
	public int gets1(){
		return second/10;
	}
	public int gets2(){
		return second - gets1()*10;
	}

	//通过字符串读出年月日
	public int getyear(int m){
		// Splitting the yyyy-MM-dd text puts the year in element 0, the month in 1 and the day in
		// 2.
		String ymd = getDate();
		
		String[] deString = ymd.split("-") ;
		switch(m){
		// Cases 1 to 4 pick the thousands, hundreds, tens and ones digit by removing the higher
		// places: a year of 4321 gives 4, then 321/100 = 3, then 21/10 = 2, then 21 - 20 = 1; any
		// other m returns the whole year.
		case 1:return Integer.parseInt(deString[0])/1000;
		case 2:return (Integer.parseInt(deString[0])-Integer.parseInt(deString[0])/1000*1000)/100;
		case 3:return (Integer.parseInt(deString[0])-Integer.parseInt(deString[0])/1000*1000 - (Integer.parseInt(deString[0])-Integer.parseInt(deString[0])/1000*1000)/100*100 )/10;
		case 4:return (Integer.parseInt(deString[0])-Integer.parseInt(deString[0])/1000*1000 - (Integer.parseInt(deString[0])-Integer.parseInt(deString[0])/1000*1000)/100*100 - ((Integer.parseInt(deString[0])-Integer.parseInt(deString[0])/1000*1000 - (Integer.parseInt(deString[0])-Integer.parseInt(deString[0])/1000*1000)/100*100 )/10*10));
		default:return Integer.parseInt(deString[0]);
		}
		 
	}
	public int getday1(int m){
		String ymd = getDate();
		String[] deString = ymd.split("-") ;
		// Tens digit of the month (m = 1) or day (m = 2); parseInt reads a month field of 07 as 7,
		// giving 0.
		return Integer.parseInt(deString[m])/10;
	}
	public int getday2(int m){
		String ymd = getDate();
		String[] deString = ymd.split("-") ;
		// Ones digit: a day field of 27 gives 27 - 2*10 = 7.
		return Integer.parseInt(deString[m]) - getday1(m)*10;
	}
	
    //转换0-9数字
	public int numToDrawable(int m) {
		// Maps 0 to 9 to the single-digit drawables; any other value falls back to the launcher
		// icon.
		switch (m) {
		case 0:
			return R.drawable.n0;
		case 1:
			return R.drawable.n1;
		case 2:
			return R.drawable.n2;
		case 3:
			return R.drawable.n3;
		case 4:
			return R.drawable.n4;
		case 5:
			return R.drawable.n5;
		case 6:
			return R.drawable.n6;
		case 7:
			return R.drawable.n7;
		case 8:
			return R.drawable.n8;
		case 9:
			return R.drawable.n9;

		default:
			return R.drawable.ic_launcher;
		}
	}

	//转换星期1-7为样式图中的位置
	public int numToWeek(int m) {
		// Calendar reports Sunday as 1 through Saturday as 7; each label spans two cells, hence
		// steps of 2 from cell 16, so Wednesday (4) is cell 22. Any other value gives 30.
		switch (m) {
		case 1:
			return 16;
		case 2:
			return 18;
		case 3:
			return 20;
		case 4:
			return 22;
		case 5:
			return 24;
		case 6:
			return 26;
		case 7:
			return 28;	
		default:
			return 30;
		}
	}


}
