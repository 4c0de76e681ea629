package textutils

import java.util.Locale

/** The string with its first letter in title case, in the device locale ("ivanov" -> "Ivanov"). */
fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
