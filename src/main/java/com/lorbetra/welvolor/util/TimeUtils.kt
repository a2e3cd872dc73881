/*
 * Formats hour and minute as zero-padded clock strings, either 24-hour or 12-hour with an am/pm
 * suffix.
 */
package com.lorbetra.welvolor.util

fun formatTime(hourOfDay: Int, minute: Int): String {
	val hourString = if (hourOfDay < 10) "0$hourOfDay" else "$hourOfDay"
	val minuteString = if (minute < 10) "0$minute" else "$minute"
	return "$hourString:$minuteString"
}

fun getFormattedTime(hourOfDay: Int, minute: Int): String {
	val amPm: String = if (hourOfDay in 13..23) {
		"pm"
	} else if (hourOfDay == 0) {
		"am"
	} else if (hourOfDay == 12) {
		"pm"
	} else {
		"am"
	}
	// Maps to 12-hour: 0 gives 12 with am, 15 gives 3 with pm, and 24 gives 12 with am, so (15, 5)
	// yields "03:05pm".
	val hour = if (hourOfDay in 13..23) {
		hourOfDay - 12
	} else if (hourOfDay == 0) {
		12
	} else if (hourOfDay == 12) {
		hourOfDay
	} else if (hourOfDay == 24) {
		hourOfDay - 12
	} else {
		hourOfDay
	}
	return (if (hour < 10) "0$hour" else "$hour") + ":" +
			(if (minute < 10) "0$minute" else "$minute") + amPm
}
