/*
 * Named SimpleDateFormat patterns exposed through value, where MM_SS_BY_COLON drives
 * formatDuration. The first pattern writes a literal Z, not a zone offset.
 */
package app.phone

enum class DateFormatPattern(
    val value: String
) {
    YYYY_MM_DD_BY_DASH_T_HH_MM_SS_BY_COLON_MS_BY_DOT("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    YYYY_MM_DD_BY_DASH("yyyy-MM-dd"),
    DD_MM_YYYY_BY_DOT("dd.MM.yyyy"),
    DD_MM_BY_DOT("dd.MM"),
    DD_MM_BY_WITHOUT_SPACE("ddMMyyyy"),
    YY_MM_DD_BY_WITHOUT_SPACE("yyMMdd"),
    MMMM_YYYY_BY_SPACE("MMMM yyyy"),
    HH_MM_BY_COLON("HH:mm"),
    MM_SS_BY_COLON("mm:ss"),
    DD_MMMM_HH_MM("dd MMMM, HH:mm"),


}
