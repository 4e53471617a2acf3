/*
 * Builds a form for a new alarm with three rows: time of day, repeat days and ringtone. Each row
 * opens a dialog or picker, and the result is written to a field and shown in that row's text. The
 * time lives in myHour/myMinute, which are seeded from the current clock and updated by the time
 * picker. The repeat days live in isChecked, indexed like day, and the ringtone lives in
 * mRingtoneUri, where null means the default ringtone. onCreate fills every label from these
 * fields and then opens the time picker at once.
 */
package com.talteza.dropclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.DialogInterface;
import android.content.DialogInterface.OnMultiChoiceClickListener;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

public class CreateAlarm extends Activity {
	/**
	 * Clickable row containers, and the text views inside them that show the 12-hour time, the
	 * half-day label, the chosen days and the ringtone title.
	 */
	LinearLayout timeBtn,repeatBtn,ringtoneBtn;
	TextView timeText,hoursText,weekText,ringtoneText;
	OnClickListener   onCreateTime = new OnClickListener() {
		public void onClick(View v) {
			// The picker reopens at the form's time of day, not the 12-hour figure shown.
			showTimeSettings(myHour, myMinute);
		}
	},
	onRepeat = new OnClickListener() {
		public void onClick(View v) {
			showRepeatSettings();
		}
	},
	onRingtone = new OnClickListener() {
		public void onClick(View v) {
			doPickRingtone();
		}
	}; 
	/**
	 * Request code passed to startActivityForResult and matched again in onActivityResult.
	 */
	private static final int PICK_RINGTONE = 0;
	/**
	 * String form of the chosen ringtone URI. It is null both before any pick and after the picker
	 * returns its default entry.
	 */
	public String mRingtoneUri = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alarmcreate);
        
        timeBtn = (LinearLayout)findViewById(R.id.timeLinearLy);
        repeatBtn = (LinearLayout)findViewById(R.id.repearLinearLy);
        ringtoneBtn = (LinearLayout)findViewById(R.id.ringtoneLinearLy);
        
        timeText = (TextView)findViewById(R.id.time);
        hoursText = (TextView)findViewById(R.id.hours);
        weekText = (TextView)findViewById(R.id.week);
        ringtoneText = (TextView)findViewById(R.id.ringtone);
        timeBtn.setOnClickListener(onCreateTime);
        repeatBtn.setOnClickListener(onRepeat);
        ringtoneBtn.setOnClickListener(onRingtone);
        
        // Must run before the labels and the picker below, because they read myHour/myMinute,
        // which are 0 until set here.
        setCalendar();
        timeText.setText(formateTime(myHour,myMinute));
        hoursText.setText(gethours(myHour));
        weekText.setText(formateWeek());
        // The starting label is the default ringtone's title, matching mRingtoneUri being null.
        ringtoneText.setText(RingtoneManager.getRingtone(this,RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)).getTitle(this));
        showTimeSettings(myHour, myMinute);
    }
	private void doPickRingtone() {
	    final Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);

	    // Allow user to pick 'Default'
	    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
	    // Show only ringtones
	    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
	    // Don't show 'Silent'
	    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);

	    Uri ringtoneUri;
	    // Preselects the current choice in the picker.
	    if (mRingtoneUri != null) {
	        ringtoneUri = Uri.parse(mRingtoneUri);
	    } else {
	        // Otherwise pick default ringtone Uri so that something is selected.
	        ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
	    }

	    // Put checkmark next to the current ringtone
	    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, ringtoneUri);
	    // Launch!
	    startActivityForResult(intent, PICK_RINGTONE);
	}

	public void showRepeatSettings(){
		// Taken before the dialog opens because the dialog is given isChecked itself and onChooice
		// changes it on every tick. Cancel then puts the clone back, so ticking index 2 and
		// cancelling leaves the earlier array.
		final boolean[] before = isChecked.clone();
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("\u8a2d\u5b9a\u91cd\u5fa9");
		alert.setMultiChoiceItems(day,isChecked,onChooice);
		alert.setPositiveButton("\u78ba\u5b9a", onCheckRepeat);
        alert.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				isChecked = before;
			}
		}); 
        alert.show();
	}
	
	public void showTimeSettings(int hour,int minute){
		 // The false argument puts the picker in 12-hour mode. The chosen time reaches
		 // myTimeSetListener.
		 TimePickerDialog tpd = new TimePickerDialog(CreateAlarm.this,myTimeSetListener, hour, minute, false);
		 tpd.show();
	}
	/**
	 * myHour is 0 to 23, taken from HOUR_OF_DAY, and myMinute is 0 to 59.
	 */
	int myHour,myMinute;
	public void setCalendar(){
		Calendar c = Calendar.getInstance();
		myHour =  c.get(Calendar.HOUR_OF_DAY);
	   	myMinute = c.get(Calendar.MINUTE);
	}
	/**
	 * Joins the checked days in array order, stripping from each the prefix shared by every label.
	 * A comma goes in only once week already holds a day, so checking indices 1 and 3 gives the
	 * two stripped labels joined by one comma. When nothing is checked, it returns the fallback
	 * label.
	 */
	public String formateWeek(){
		String week = "";  
		for(int i =0; i<day.length; i++)
		{
		    if(isChecked[i])
		    {
		         week = week == "" ? "" :week+",";
		         week += (day[i]).replace("\u661f\u671f", "");
		    }
		}
		if(week == "") week = "\u7121";
		return week;
	}
	public  String formateTime(int hourOfDay , int minute){
		// Hours above 12 drop by 12, hour 0 shows as 12 and minutes pad to two digits: (15, 7) gives
		// "3:07", (12, 30) and (0, 30) give "12:30".
		return (hourOfDay>12? (hourOfDay - 12) : hourOfDay == 0 ? 12 : hourOfDay) +":"+String.format("%02d", minute);
	}
	/**
	 * Hours 0 to 11 get the first label and 12 to 23 get the second, so noon, which formateTime
	 * shows as 12, takes the second.
	 */
	public String gethours(int hourOfDay){
		return hourOfDay>=12? " \u4e0b\u5348" : " \u4e0a\u5348";
	}
    /**
     * Seven labels, in the order formateWeek lists them.
     */
    String[] day = {
            "\u661f\u671f\u65e5", "\u661f\u671f\u4e00","\u661f\u671f\u4e8c","\u661f\u671f\u4e09","\u661f\u671f\u56db","\u661f\u671f\u4e94","\u661f\u671f\u516d"
    };
    /**
     * Sized from day so both arrays keep the same length. Every entry starts false.
     */
    boolean[] isChecked = new boolean[day.length];
    
    OnMultiChoiceClickListener onChooice = new OnMultiChoiceClickListener() {
		
		public void onClick(DialogInterface dialog, int which, boolean isChecked) {
			// Writes straight into the array; the negative button puts back the days checked before,
			// and weekText changes only when the positive button calls formateWeek.
			CreateAlarm.this.isChecked[which] = isChecked;
		}
	};
    /**
     * Keeps the fields and both labels in step with the picker, so a later click reopens the
     * picker at this time.
     */
    private OnTimeSetListener myTimeSetListener = new OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			myHour = hourOfDay;
			myMinute = minute;
			timeText.setText(formateTime(hourOfDay,minute));
			hoursText.setText(gethours(hourOfDay));
		}
	};
	/**
	 * The ticks are already in isChecked, so the confirm button only redraws the label.
	 */
	DialogInterface.OnClickListener onCheckRepeat = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			weekText.setText(formateWeek());
		}
	};
	
	
	

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancel or back leaves the stored ringtone and the label unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PICK_RINGTONE:
                Uri pickedUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                handleRingtonePicked(pickedUri);
                break;

            default:
                break;
        }
    }
    
    private void handleRingtonePicked(Uri pickedUri) {
        // Both a null result and the default entry clear the field, so they share the
        // default-title branch.
        if (pickedUri == null || RingtoneManager.isDefault(pickedUri)) {
             mRingtoneUri = null;
        } else {
            mRingtoneUri = pickedUri.toString();
        }
        if(mRingtoneUri != null){
    	   // The title comes from the picked URI itself.
    	   Ringtone ringtone = RingtoneManager.getRingtone(this,  pickedUri);
    	   ringtoneText.setText(ringtone.getTitle(this));
        }
        else{
        	// With null stored, the label shows the default ringtone's title.
        	ringtoneText.setText(RingtoneManager.getRingtone(this,RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)).getTitle(this));
        }
    }
	
}
