/*
 * Holds contact organization details, each defaulting to an empty string.
 */
package app.profile.contacts

data class Organization(
    val company: String = "",
    val title: String = "",
    val department: String = "",
    val jobDescription: String = "",
    val symbol: String = "",
    val phoneticName: String = "",
    val officeLocation: String = "",
)
