/*
 * Holds contact name parts, all defaulting to empty strings, with only nickname reassignable.
 */
package app.profile.contacts

data class Name(
    val first: String = "",
    val last: String = "",
    val middle: String = "",
    val prefix: String = "",
    val suffix: String = "",
    var nickname: String = "",
    val firstPhonetic: String = "",
    val lastPhonetic: String = "",
    val middlePhonetic: String = "",
)
