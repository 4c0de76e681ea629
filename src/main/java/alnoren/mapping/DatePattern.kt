/*
 * Holds the two SimpleDateFormat patterns used to parse and display order dates.
 */
package alnoren.mapping

internal enum class DatePattern(val value: String) {
  YYYY_MM_DD_BY_DASH_T_HH_MM_SS_BY_COLON_MS_BY_DOT(value = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
  HH_MM_DD_MM_YYYY_BY_LITERAL_PIPE(value = "HH:mm | dd.MM.yyyy")
}
