/*
 * Reformats date and time strings by splitting on fixed separators: the three dash-separated date
 * parts are reversed and joined with dots, and times keep only their first two fields.
 */
package my.beeline.android.syritro.utils

/**
 * For input shaped "A-B-CTh:m:s" this returns "C.B.A | h:m"; input missing the "T" or too few
 * parts yields the empty string instead of throwing, unlike the other functions here.
 */
public fun convertDateTime(date: String): String {
    var formattedDate = ""
    try {
        val tempList = date.split("T")
        val timeArr = tempList[1].split(":")
        val listYear = tempList[0].split("-")
        val year = listYear[2]
        val month = listYear[1]
        val day = listYear[0]
        val hours = timeArr[0]
        val minutes = timeArr[1]
        formattedDate = "${year}.${month}.${day} | ${hours}:${minutes}"

    } catch (_: Exception) {
    }
    return formattedDate
}


internal fun getDate(date: String): String {
    val tempList = date.split("T")
    val listYear = tempList[0].split("-")
    val year = listYear[2]
    val month = listYear[1]
    val day = listYear[0]
    return "${year}.${month}.${day}"
}

internal fun getTime(date: String): String {
    val tempList = date.split("T")
    val timeArr = tempList[1].split(":")
    val hours = timeArr[0]
    val minutes = timeArr[1]
    return "${hours}:${minutes}"
}

fun getDateFromTimeSlot(date: String): String {
    val listYear = date.split("-")
    val year = listYear[2]
    val month = listYear[1]
    val day = listYear[0]
    return "${year}.${month}.${day}"
}

fun getDateFromTimeSlotWithTime(date: String): String {
    val tempList = date.split(" ")
    val listYear = tempList[0].split("-")
    val year = listYear[2]
    val month = listYear[1]
    val day = listYear[0]
    return "${year}.${month}.${day}"
}

/**
 * Takes the text after the first space and keeps its first two dash-separated parts, so "D x-y-z"
 * becomes "x-y"; fewer than two parts throws.
 */
fun getTimeFromTimeSlot(date: String): String {
    val tempList = date.split(" ")
    val timeArr = tempList[1].split("-")
    val hours = timeArr[0]
    val minutes = timeArr[1]
    return "${hours}-${minutes}"
}
