/*
 * Turns call timestamps and durations into display strings. The SimpleDateFormat instances are
 * created on first use and cached in this object. getCallTime also reuses one shared Date, so all
 * calls share mutable state. getCallTime picks a 12- or 24-hour pattern from the device setting
 * and prefixes "Today", "Yesterday" or the day and month, which isToday and isYesterday decide by
 * comparing calendar days. Durations are split from milliseconds into hours, minutes and seconds.
 */
package com.zalderio.call.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat

import com.zalderio.webrtc.Logger

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

object CallTimeFormatter {

    /**
     * These formats stay uninitialized until getCallTime first needs the matching pattern, and are
     * then reused.
     */
    private lateinit var unpadded12HourFormat: SimpleDateFormat
    private lateinit var padded12HourFormat: SimpleDateFormat

    private lateinit var unpadded24HourFormat: SimpleDateFormat
    private lateinit var padded24HourFormat: SimpleDateFormat

    private lateinit var dayMonthFormat: SimpleDateFormat
    private lateinit var dateFormat: SimpleDateFormat

    /**
     * Every getCallTime call overwrites this single Date instead of allocating a new one.
     */
    private val sharedDate = Date()

    /**
     * This format has no time fields, so a format-then-parse round trip through it reduces any
     * moment to midnight of its day in the default time zone.
     */
    private val getDateFormat: SimpleDateFormat
        get() {
            if (!(::dateFormat.isInitialized)) {
                dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            }
            return dateFormat
        }

    @SuppressLint("DefaultLocale")
    @JvmStatic
    fun getCallDurationTime(startTime: Long, endTime: Long): String {
        // A zero on either side is treated as unknown and yields an empty string. For example,
        // 1000 and 66000 give 65000 ms, which formats as "01:05".
        return if (startTime == 0L || endTime == 0L) {
            ""
        } else {
            getFormattedCallDurationTime(endTime - startTime)
        }
    }

    @JvmStatic
    fun getCallTime(context: Context, epochTime: Long): String {
        val formattedDate = sharedDate.apply {
            time = epochTime
        }
        val hourFormat = if (DateFormat.is24HourFormat(context)) 24 else 12

        // Calendar.HOUR is the 12-hour field (0–11) even when the 24-hour pattern is chosen. It
        // only decides between the padded and unpadded patterns: 21:05 gives HOUR 9, so "HH:mm" is
        // used and prints "21:05".
        val hours = Calendar.getInstance().apply { time = formattedDate }.get(Calendar.HOUR)

        val callPerformedTime = Calendar.getInstance().apply {
            time = formattedDate
        }.let { calendar ->
            when (hourFormat) {
                12 -> {
                    when {
                        hours < 10 -> {
                            if (!(::padded12HourFormat.isInitialized)) {
                                padded12HourFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
                            }
                            padded12HourFormat
                        }
                        else -> {
                            if (!(::unpadded12HourFormat.isInitialized)) {
                                unpadded12HourFormat = SimpleDateFormat("h:mm aa", Locale.getDefault())
                            }
                            unpadded12HourFormat
                        }
                    }
                }
                else -> {
                    when {
                        hours < 10 -> {
                            if (!(::padded24HourFormat.isInitialized)) {
                                padded24HourFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                            }
                            padded24HourFormat
                        }
                        else -> {
                            if (!(::unpadded24HourFormat.isInitialized)) {
                                unpadded24HourFormat = SimpleDateFormat("H:mm", Locale.getDefault())
                            }
                            unpadded24HourFormat
                        }
                    }
                }
            }.format(calendar.time).let {
                if (!(::dayMonthFormat.isInitialized)) {
                    // The pattern starts with a space, so an older call reads like " 05 Mar, 09:05
                    // PM", while today's reads "Today, 09:05 PM".
                    dayMonthFormat = SimpleDateFormat(" dd MMM", Locale.getDefault())
                }
                val dayMonth = dayMonthFormat.format(calendar.time)
                val result = when {
                    isToday(formattedDate) -> {
                        "Today, "
                    }
                    isYesterday(formattedDate) -> {
                        "Yesterday, "
                    }
                    else -> {
                        "$dayMonth, "
                    }
                }.plus(it)
                result
            }
        }
        return callPerformedTime
    }

    @JvmStatic
    fun getDateFromTimestamp(timeStamp: Long): String {
        // The input is divided by 1000 and the result is then treated as epoch milliseconds, so a
        // timestamp given in microseconds maps to its matching date.
        val timestamp = Date(timeStamp / 1000L)
        return SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(timestamp.time)
    }

    @SuppressLint("DefaultLocale")
    @JvmStatic
    fun getFormattedCallDurationTime(timeInMilliseconds: Long): String {
        return when {
            // Durations under one second produce an empty string rather than "00:00".
            timeInMilliseconds < 1000L -> ""
            // From one hour up, the output is HH:MM:SS. For example, 3,725,000 ms is 1 h, 62 − 60
            // = 2 min and 3725 − 3720 = 5 s, giving "01:02:05".
            timeInMilliseconds >= 3600000L -> {
                String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(timeInMilliseconds),
                    TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(timeInMilliseconds)
                            ),
                    TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds)
                            )
                )
            }
            else -> {
                // Below one hour the subtracted hour part is zero, so the output is minutes and
                // leftover seconds. For example, 65,000 ms gives "01:05".
                String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(timeInMilliseconds)
                            ),
                    TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds)
                            )
                )
            }
        }
    }

    @JvmStatic
    fun isToday(srcDate: Date?): Boolean {
        val calendar = Calendar.getInstance()
        return try {
            // Both sides are truncated to midnight, so they are equal only on the same calendar
            // day. A ParseException is logged and the method returns false.
            getDateFormat.parse(getDateFormat.format(calendar.timeInMillis)) ==
                    getDateFormat.parse(getDateFormat.format(srcDate))
        } catch (parseException: ParseException) {
            Logger.e(parseException)
            false
        }
    }

    @JvmStatic
    fun isYesterday(srcDate: Date?): Boolean {
        val calendar = Calendar.getInstance().apply {
            // Now is moved back one calendar day and then compared the same way as in isToday.
            add(Calendar.DATE, -1)
        }
        return try {
            getDateFormat.parse(getDateFormat.format(calendar.timeInMillis)) ==
                    getDateFormat.parse(getDateFormat.format(srcDate))
        } catch (parseException: ParseException) {
            Logger.e(parseException)
            false
        }
    }
}
