package my.beeline.hub.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date format whose month names follow the app's language ([LocaleUtils.language]), e.g.
 * "d MMMM yyyy" gives "5 января 2024" in Russian.
 */
class MonthFormat1(pattern: String) : SimpleDateFormat(pattern, Locale(LocaleUtils.language))
