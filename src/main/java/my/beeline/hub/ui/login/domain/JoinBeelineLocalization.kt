package my.beeline.hub.ui.login.domain

/**
 * Translated texts of the join-Beeline sheet on the login screen: a title and a description for
 * each way to join (buying a number, eSIM, porting a number) and the sheet's prompt.
 */
data class JoinBeelineLocalization(
    val buyNumberTitle: String,
    val buyNumberDescription: String,
    val esimTitle: String,
    val esimDescription: String,
    val portNumberTitle: String,
    val portNumberDescription: String,
    val chooseMethod: String,
)
