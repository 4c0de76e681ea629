package my.beeline.selfservice.ui.buynumber.userdataregister

/**
 * It combines given dates into a single pair used for validation.
 */
suspend fun combineDates(issueDate: String, birthDate: String): Pair<String, String> =
    issueDate to birthDate
