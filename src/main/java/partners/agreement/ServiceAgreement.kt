/*
 * Holds one partner agreement; the terms screen opens its consentDocument.
 */
package partners.agreement

data class ServiceAgreement(
    val id:String,
    val consentText:String,
    val partnerIcon:String,
    val consentDocument:String,
    val documentUpdateDate:String,
    val account:String,
) {
}
