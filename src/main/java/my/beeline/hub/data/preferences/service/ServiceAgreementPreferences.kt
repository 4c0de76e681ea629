/*
 * Declares how to record and check agreement acceptance per account and service.
 */
package my.beeline.hub.data.preferences.service

interface ServiceAgreementPreferences {
	fun saveAgreement(account: String?, serviceId: String?)

	fun hasAcceptedAgreement(account: String, serviceId: String): Boolean
}
