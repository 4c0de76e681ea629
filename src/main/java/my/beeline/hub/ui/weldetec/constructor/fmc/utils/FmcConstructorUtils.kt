/*
 * Helpers for pulling an https link from markup, formatting a ten-digit number, filtering words by
 * position, summing optional values and testing enum names.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.utils

import java.util.regex.Pattern

/**
 * Only the first href value counts; no match or a non-https value gives an empty string.
 */
fun getLink(source: String): String {
    return Pattern.compile("href=\"(.*?)\"").matcher(source).let {
        if (it.find()) it.group(1) else null
    }?.let {
        if (it.startsWith("https://")) it else ""
    } ?: ""
}

/**
 * Needs at least ten characters or substring throws; 7011234567 becomes +7 (701) 123 45 67.
 */
fun getMaskedMsisdn(msisdn: String): String {
    val startMsisdn = msisdn.substring(0, 3)
    val middleMsisdn = msisdn.substring(3, 6)
    val endMsisdn = msisdn.substring(6, 8)
    val lastMsisdn = msisdn.substring(8, 10)
    return "+7 ($startMsisdn) $middleMsisdn $endMsisdn $lastMsisdn"
}

fun separateTextInSentence(
    sourceText: String,
    predicate: (index: Int) -> Boolean,
): String {
    val sb = StringBuilder()
    // Strips one edge comma or period per word; the predicate sees each word's split index.
    val textWords = sourceText
        .split("\\s+".toRegex())
        .map { word -> word.replace("^[,.]|[,.]$".toRegex(), "") }
        .filterIndexed { index, _ ->
            predicate(index)
        }
    textWords.forEach { word ->
        sb.append("$word ")
    }
    return sb.toString().trim()
}

inline fun <T> Iterable<T>.sumOfOrNull(selector: (T) -> Double?): Double? {
    return mapNotNull(selector).reduceOrNull { acc, value -> acc + value }
}

inline fun <reified T : Enum<T>> enumContains(name: String): Boolean = enumValues<T>().any { it.name == name }
