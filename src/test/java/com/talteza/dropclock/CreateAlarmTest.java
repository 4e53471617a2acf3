/*
 * Drives the alarm form as a user would. It opens the form from Main's button, picks times in the
 * time dialog, ticks weekdays in the repeat list and returns picker results for the ringtone, then
 * checks the text the form shows after each step. A second test calls the form's formatting
 * helpers directly on fixed inputs. The ringtone URIs must be registered with ShadowMediaPlayer
 * before the form uses them.
 */
package com.talteza.dropclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTimePickerDialog;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;

/**
 * Runs under Robolectric, so the activities, dialogs and media player are shadows in a local JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAlarmTest {
	/** The host's part: the sounds that the form names exist. */
	static void addSound(Uri uri) {
		// Registers a 1000 ms media entry for the URI, giving ShadowMediaPlayer media to supply
		// for that data source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Clicks Main's create button, checks that the started intent targets CreateAlarm, and builds
	 * the form from that intent so it starts as if launched by Main.
	 */
	static CreateAlarm openFromMain() {
		addSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.createAlarmBtn).performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(CreateAlarm.class.getName(), opened.getComponent().getClassName());
		return Robolectric.buildActivity(CreateAlarm.class, opened).setup().get();
	}

	@Test
	public void alarmFormSetsTimeRepeatAndRingtone() {
		Calendar now = Calendar.getInstance();
		CreateAlarm form = openFromMain();
		int hour = now.get(Calendar.HOUR_OF_DAY);
		// The hour is passed as hour-of-day; the form's own helpers produce the expected text, so
		// this checks that the form starts at the current time.
		assertEquals(form.formateTime(hour, now.get(Calendar.MINUTE)), form.timeText.getText().toString());
		assertEquals(form.gethours(hour), form.hoursText.getText().toString());
		assertEquals("\u7121", form.weekText.getText().toString());
		String defaultTitle = form.ringtoneText.getText().toString();
		assertTrue(defaultTitle.length() > 0);
		// Opening the form shows the time dialog at once, before any button is pressed.
		assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);

		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(16, 45);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 16:45 shows as 4:45 under the 12-hour rule, with the label that gethours gives for 12
		// and later.
		assertEquals("4:45", form.timeText.getText().toString());
		assertEquals(" \u4e0b\u5348", form.hoursText.getText().toString());
		form.timeBtn.performClick();
		picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Reopening the dialog starts from the last confirmed time, so the form keeps the pick.
		assertEquals(16, ((ShadowTimePickerDialog) shadowOf(picker)).getHourOfDay());
		assertEquals(45, ((ShadowTimePickerDialog) shadowOf(picker)).getMinute());
		picker.updateTime(4, 45);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(" \u4e0a\u5348", form.hoursText.getText().toString());

		form.repeatBtn.performClick();
		AlertDialog repeat = (AlertDialog) ShadowDialog.getLatestDialog();
		// Positions 1 and 3 are ticked; idling the main looper lets the dialog's posted work
		// finish before weekText is read.
		repeat.getListView().performItemClick(null, 1, 1);
		repeat.getListView().performItemClick(null, 3, 3);
		repeat.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("\u4e00,\u4e09", form.weekText.getText().toString());

		form.ringtoneBtn.performClick();
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, pick.getAction());
		Uri chosen = Uri.parse("content://media/internal/audio/media/12");
		// The chosen URI must be playable before the OK result arrives, when the form looks up its
		// title.
		addSound(chosen);
		// A cancelled result leaves the default ringtone and its title as they were.
		shadowOf(form).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertEquals(defaultTitle, form.ringtoneText.getText().toString());
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chosen));
		// The pick is stored as the URI's string form.
		assertEquals(chosen.toString(), form.mRingtoneUri);
		assertEquals(RingtoneManager.getRingtone(form, chosen).getTitle(form), form.ringtoneText.getText().toString());
	}

	@Test
	public void formRules() {
		addSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
		CreateAlarm form = Robolectric.buildActivity(CreateAlarm.class).setup().get();
		// formateTime gives 12-hour text with an unpadded hour: 15 becomes 3, 12 stays 12, 0
		// becomes 12, and minutes keep two digits.
		assertEquals("3:07", form.formateTime(15, 7));
		assertEquals("12:30", form.formateTime(12, 30));
		assertEquals("12:05", form.formateTime(0, 5));
		// gethours switches labels at 12: 11 gets the first label and 12 the second.
		assertEquals(" \u4e0a\u5348", form.gethours(11));
		assertEquals(" \u4e0b\u5348", form.gethours(12));
		form.isChecked[0] = true;
		assertEquals("\u65e5", form.formateWeek());
		// Ticked days are joined with commas in index order, here indices 0 and 6.
		form.isChecked[6] = true;
		assertEquals("\u65e5,\u516d", form.formateWeek());
	}
}
