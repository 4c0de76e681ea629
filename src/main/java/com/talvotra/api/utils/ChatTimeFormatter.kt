/*
 * Turns epoch timestamps into display strings for chat lists, message bubbles, call logs and
 * last-seen status, choosing between 12- and 24-hour patterns from the device setting. The
 * SimpleDateFormat instances are created on first access and then reused. One shared Date is
 * overwritten by getCallTime and getRecentChatTime before they format it. Day checks format a
 * moment to yyyy/MM/dd and parse it back, so times within the same calendar day compare equal.
 * Several entry points divide their input by 1000 before treating it as milliseconds, while
 * getCallTime uses its input as milliseconds directly.
 */
package com.talvotra.api.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.zalderio.flycommons.LogMessage
import com.talvotra.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object ChatTimeFormatter {
    private var hhmmDateFormat: SimpleDateFormat? = null
    private var hhmmaaDateFormat: SimpleDateFormat? = null
    private var hmmDateFormat: SimpleDateFormat? = null
    private var hmmaaDateFormat: SimpleDateFormat? = null
    private var commonDateFormat: SimpleDateFormat? = null
    private var callDateFormat: SimpleDateFormat? = null
    private const val EMPTY_TIME = ""
    private var recentChatDateFormat: SimpleDateFormat? = null
    /**
     * Single Date reused by getCallTime and getRecentChatTime; each call overwrites its time, so
     * its value only holds until the next such call.
     */
    private val messageDate = Date()

    /**
     * Built once on first read and cached in callDateFormat; the leading space in the pattern
     * becomes part of the date text that getCallTime returns.
     */
    private val callDate: SimpleDateFormat
        get() {
            if (callDateFormat == null) {
                callDateFormat = SimpleDateFormat(" dd MMM", Locale.getDefault())
            }
            return callDateFormat!!
        }


    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun getCallDurationTime(startTime: Long, endTime: Long): String =
        if (startTime != 0L && endTime != 0L) {
            getFormattedCallDurationTime(endTime - startTime)
        } else {

            EMPTY_TIME
        }

    @JvmStatic
    fun getCallTime(context: Context, epochTime: Long): String {
        messageDate.time = epochTime
        val manipulatedTime = manipulateMessageTime(context, messageDate)
        val messageDateStr = callDate.format(messageDate.time)
        // Today and yesterday get a word prefix; older calls get the cached " dd MMM" date
        // followed by a comma and the time.
        return when {
            isToday(messageDate) -> "today, $manipulatedTime"
            isYesterday(messageDate) -> "yesterday, $manipulatedTime"
            else -> "$messageDateStr, $manipulatedTime"
        }
    }

    private val commonDate: SimpleDateFormat
        get() {
            if (commonDateFormat == null) {
                commonDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            }
            return commonDateFormat!!
        }

    @JvmStatic
    fun getDateFromTimestamp(timeStamp: Long): String {
        // The timestamp is divided by 1000 before it is used as milliseconds, and a fresh
        // formatter is built on each call.
        val date =
            Date(timeStamp / 1000)
        val sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
        return sdf.format(date.time)
    }

    /**
     * Below an hour the result is MM:SS, where minutes are total minutes less whole hours (zero in
     * that range) and seconds are the remainder; for example 125000 ms gives 02:05.
     */
    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun getFormattedCallDurationTime(timeInMilliseconds: Long): String = when {
        // Anything under one second yields an empty string.
        timeInMilliseconds < 1000 -> EMPTY_TIME
        // From one hour up the result is HH:MM:SS; for example 3725000 ms gives hours 1, minutes
        // 62 - 60 = 2 and seconds 3725 - 3720 = 5, so 01:02:05.
        timeInMilliseconds >= 3600000 -> String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(timeInMilliseconds),
            TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    timeInMilliseconds
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    timeInMilliseconds
                )
            )
        )
        else -> String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    timeInMilliseconds
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    timeInMilliseconds
                )
            )
        )
    }


    @JvmStatic
    fun getFormattedMessageTime(context: Context?, epochTime: Long): String {
        // Divides by 1000 before building the Date; the hour that picks the pattern is HOUR_OF_DAY
        // in 24-hour mode and HOUR (0 to 11) otherwise.
        val date =
            Date(epochTime / 1000)

        val calendar = Calendar.getInstance()
        calendar.time = date
        val is24Hour = DateFormat.is24HourFormat(context)
        val hours = if (is24Hour) calendar[Calendar.HOUR_OF_DAY] else calendar[Calendar.HOUR]
        val hour = if (is24Hour) 24 else 12
        return setDateHourFormat(hour, hours).format(date.time)
    }

    /**
     * Each of the four time formatters here is created on first read and cached in its backing
     * field; HH and hh pad the hour to two digits, H and h do not.
     */
    private val hhmmDate: SimpleDateFormat
        get() {
            if (hhmmDateFormat == null) {
                hhmmDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            }
            return hhmmDateFormat!!
        }
    private val hhmmaaDate: SimpleDateFormat
        get() {
            if (hhmmaaDateFormat == null) {
                hhmmaaDateFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            }
            return hhmmaaDateFormat!!
        }
    private val hmmDate: SimpleDateFormat
        get() {
            if (hmmDateFormat == null) {
                hmmDateFormat = SimpleDateFormat("H:mm", Locale.getDefault())
            }
            return hmmDateFormat!!
        }
    private val hmmaaDate: SimpleDateFormat
        get() {
            if (hmmaaDateFormat == null) {
                hmmaaDateFormat = SimpleDateFormat("h:mm aa", Locale.getDefault())
            }
            return hmmaaDateFormat!!
        }
    private val recentChatDate: SimpleDateFormat
        get() {
            if (recentChatDateFormat == null) {
                recentChatDateFormat = SimpleDateFormat("dd-MMM", Locale.getDefault())
            }
            return recentChatDateFormat!!
        }

    @JvmStatic
    fun getRecentChatTime(context: Context, epochTime: Long): String {
        // Divides by 1000 and writes into the shared messageDate, which manipulateMessageTime, the
        // year check and the day checks all read.
        messageDate.time = epochTime / 1000
        val manipulatedTime = manipulateMessageTime(context, messageDate)
        val calendar = Calendar.getInstance()
        val messageDateStr: String
        // The current year is read before calendar is moved to the message time; swapping these
        // steps would compare the message year with itself.
        val year = calendar[Calendar.YEAR]
        calendar.time = messageDate
        // Messages from another year show yyyy/MM/dd, and same-year ones show dd-MMM.
        if (year != calendar[Calendar.YEAR]) {
            val format = commonDate
            messageDateStr = format.format(messageDate.time)
        } else {
            val format = recentChatDate
            messageDateStr = format.format(messageDate.time)
        }


        // Today shows only the time, yesterday the fixed word, and anything older the date string
        // built above.
        return when {
            isToday(messageDate) -> manipulatedTime
            isYesterday(messageDate) -> "YESTERDAY"
            else -> messageDateStr
        }
    }

    /**
     * Formats both timestamps, each divided by 1000, as yyyy/MM/dd and returns true when the
     * strings match, that is, on the same calendar day; any exception is swallowed and gives
     * false.
     */
    @JvmStatic
    fun isDatesAreSame(timeStamp1: Long, timeStamp2: Long): Boolean {
        var isMessageBelongsToDifferentDate = false
        try {
            val preMsgDate = commonDate.format(timeStamp1.div(1000))
            val message = commonDate.format(timeStamp2.div(1000))
            if (preMsgDate == message) {
                isMessageBelongsToDifferentDate = true
            }
        } catch (exec: Exception) {
        }
        return isMessageBelongsToDifferentDate

    }

    @JvmStatic
    fun isToday(srcDate: Date?): Boolean {
        val calendar = Calendar.getInstance()
        try {
            // Formatting to yyyy/MM/dd and parsing back drops the time of day, so the two Dates
            // are equal exactly when they fall on the same day.
            val todayWithZeroTime = commonDate.parse(commonDate.format(calendar.timeInMillis))
            val tempDate = commonDate.parse(commonDate.format(srcDate))
            return todayWithZeroTime == tempDate
        } catch (e: ParseException) {
            LogMessage.e(e)
        }

        return false
    }

    @JvmStatic
    fun isYesterday(srcDate: Date?): Boolean {
        val calendar = Calendar.getInstance()
        // Moving the calendar back one day makes the same midnight comparison test against
        // yesterday.
        calendar.add(Calendar.DATE, -1)
        try {
            val yesterdayWithZeroTime = commonDate.parse(commonDate.format(calendar.timeInMillis))
            val tempDate = commonDate.parse(commonDate.format(srcDate))
            return yesterdayWithZeroTime == tempDate
        } catch (e: ParseException) {
            LogMessage.e(e)
        }

        return false
    }

    /**
     * Picks the pattern from the device 12/24-hour setting and the message's 12-hour HOUR field,
     * then formats the message time with it.
     */
    private fun manipulateMessageTime(context: Context?, messageDate: Date): String {
        val at: Calendar = Calendar.getInstance()
        // HOUR reads the message time's 12-hour field after the calendar is set to the message,
        // so the padded or unpadded choice follows the message hour.
        at.time = messageDate
        val hours = at[Calendar.HOUR]
        val is24Hour = DateFormat.is24HourFormat(context)
        val hour = if (is24Hour) 24 else 12
        val format: SimpleDateFormat = setDateHourFormat(hour, hours)
        return format.format(messageDate.time)
    }

    /**
     * Returns the time format matching the user device time settings
     * @param timeFormat - 24 hour for 24-hour format or 12 hour for 12-hour format
     * @param messageHour - Hour used to choose between the padded and unpadded format
     */
    fun setDateHourFormat(timeFormat: Int, messageHour: Int): SimpleDateFormat {
        // An hour below 10 selects the padded pattern, otherwise the unpadded one; for example, in
        // 24-hour mode a 14:05 message has HOUR 2 here, so HH:mm gives 14:05, while
        // getFormattedMessageTime passes 14 and H:mm gives the same text.
        return if (timeFormat == 12) {
            if (messageHour < 10) hhmmaaDate else hmmaaDate
        } else {
            if (messageHour < 10) hhmmDate else hmmDate
        }
    }


    /**
     * Returns the user last seen details
     *
     * @param lastSeen          time the user last seen.
     * @param isPresenceChanged true if presence has been changed false otherwise
     */
    fun getLastSeenTime(context: Context, lastSeen: Long, isPresenceChanged: Boolean): String {
        // -1 yields an empty string; 0 with no presence change yields "Online".
        if (lastSeen == -1L) {
            return ""
        }
        if (lastSeen == 0L && !isPresenceChanged) {
            return "Online"
        }
        // lastSeen is treated as seconds before now and is cast to Int before being subtracted.
        val lastTime = Calendar.getInstance()
        lastTime.add(Calendar.SECOND, -lastSeen.toInt())
        // Produces the abbreviated relative phrase; when it contains no "at" and the moment was
        // yesterday, the phrase is replaced.
        val time = DateUtils.getRelativeTimeSpanString(context, lastTime.timeInMillis, true).toString()
        var date = time
        if (time.contains("at")) {
            //split off the last two characters and join them back
            val str1 = time.substring(time.length - 2)
            date = time.substring(0, time.length - 2)
            date += str1
        } else if (isYesterday(lastTime.time)) {
            date = "on Yesterday"
        }
        // The phrase is inserted into the fly_info_status_last_seen resource string through
        // String.format.
        return String.format(context.getString(R.string.fly_info_status_last_seen), date)
    }

    /**
     * Same steps as the overload above, but the online text, the yesterday word and the prefix
     * come from localizationMap; getValue throws NoSuchElementException if a key is absent.
     */
    fun getLastSeenTime(
            context: Context,
            lastSeen: Long,
            isPresenceChanged: Boolean,
            localizationMap: Map<String, String>
    ):String {
        if (lastSeen == -1L) {
            return ""
        }
        if (lastSeen == 0L && !isPresenceChanged) {
            return localizationMap.getValue("messages.contacts.user.status")
        }
        val lastTime = Calendar.getInstance()
        lastTime.add(Calendar.SECOND, -lastSeen.toInt())
        val time = DateUtils.getRelativeTimeSpanString(context, lastTime.timeInMillis, true).toString()
        var date = time
        if (time.contains("at")) {
            //split off the last two characters and join them back
            val str1 = time.substring(time.length - 2)
            date = time.substring(0, time.length - 2)
            date += str1
        } else if (isYesterday(lastTime.time)) {
            date = localizationMap.getValue("chat_bot.date.yesterday")
        }
        // The prefix and phrase are joined with a single space instead of a resource format
        // string.
        return localizationMap.getValue("messages.contacts.user.last.seen") + " " + date
    }

}
