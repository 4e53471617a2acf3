/*
 * Pins RunTime's digit and cell rules to fixed moments. Each moment is stored in now before init
 * runs.
 */
package com.tool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Date;

public class RunTimeTest {
	static RunTime at(int year, int month, int day, int hour, int minute) {
		RunTime runTime = new RunTime();
		// The Date constructor takes the year minus 1900 and a month counted from 0, so at(2026,
		// 12, ...) means December.
		runTime.now = new Date(year - 1900, month - 1, day, hour, minute);
		runTime.init();
		return runTime;
	}

	@Test
	public void twelveHourDigitsAndHalfDayCell() {
		// 17:47 reads as 05:47, with the afternoon cell 12. Both 12:05 and 00:00 get cell 14.
		RunTime evening = at(2026, 12, 15, 17, 47);
		assertEquals(0, evening.geth1());
		assertEquals(5, evening.geth2());
		assertEquals(4, evening.getm1());
		assertEquals(7, evening.getm2());
		assertEquals(12, evening.getIntTime());
		RunTime noon = at(2026, 12, 15, 12, 5);
		assertEquals(1, noon.geth1());
		assertEquals(2, noon.geth2());
		assertEquals(14, noon.getIntTime());
		assertEquals(14, at(2026, 12, 15, 0, 0).getIntTime());
	}

	@Test
	public void dateDigitsAndWeekdayCells() {
		RunTime runTime = at(2039, 7, 5, 9, 0);
		// Year 2039 splits into the digits 2, 0, 3, 9. Argument 1 selects the month's digits and 2
		// the day's digits.
		assertEquals(2, runTime.getyear(1));
		assertEquals(0, runTime.getyear(2));
		assertEquals(3, runTime.getyear(3));
		assertEquals(9, runTime.getyear(4));
		assertEquals(0, runTime.getday1(1));
		assertEquals(7, runTime.getday2(1));
		assertEquals(0, runTime.getday1(2));
		assertEquals(5, runTime.getday2(2));
		// numToWeek gives 16 + 2 * (n - 1).
		assertEquals(16, runTime.numToWeek(1));
		assertEquals(22, runTime.numToWeek(4));
		assertEquals(28, runTime.numToWeek(7));
	}
}
