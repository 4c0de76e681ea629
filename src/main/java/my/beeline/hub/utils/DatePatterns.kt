/*
 * Named SimpleDateFormat patterns whose value strings the DateTimeUtils helpers take.
 */
package my.beeline.hub.utils

enum class DatePatterns(val value: String) {
  /**
   * T and Z are quoted literals, so Z is matched as text, not as a zone offset.
   */
  YYYY_MM_DD_BY_DASH_T_HH_MM_SS_BY_COLON_MS_BY_DOT("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
  /**
   * HH is the 24-hour clock, so 13:00 formats as 13.
   */
  YYYY_MM_DD_BY_DASH_HH_MM_SS_BY_COLON("yyyy-MM-dd HH:mm:ss"),
  YYYY_MM_DD_BY_DASH("yyyy-MM-dd"),
  DD_MM_YYYY_BY_DOT_HH_MM_SS_BY_COLON("dd.MM.yyyy HH:mm:ss"),
  DD_MM_YYYY_BY_DOT("dd.MM.yyyy"),
  DD_MM_BY_DOT("dd.MM"),
  /**
   * The pattern includes a four-digit year, giving eight digits with no separators.
   */
  DD_MM_BY_WITHOUT_SPACE("ddMMyyyy"),
  YY_MM_DD_BY_WITHOUT_SPACE("yyMMdd"),
  MMMM_YYYY_BY_SPACE("MMMM yyyy"),
  HH_MM_SS_BY_COLON("HH:mm:ss"),
  HH_MM_BY_COLON("HH:mm"),
  MM_SS_BY_COLON("mm:ss"),
  DD_MMMM_HH_MM("dd MMMM, HH:mm")
}
