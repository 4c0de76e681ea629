package app.phone

/**
 * The phone number as shown in the contact list. This build has no demo mode, so the number is
 * kept as it is.
 */
fun String.anonymiseForDemo(): String = this
