/*
 * Compile-time string constants that name bundle kinds, such as internet, SMS and calls.
 */
package my.beeline.hub.ui.tariff.component

object BundleType {
    const val INTERNET = "internet"
    const val SMS = "sms"
    const val CALLS = "calls"
    const val INTERNATIONAL_CALLS = "international_calls"
    const val FAMILY_SEB = "family_"
    const val NOMER_FAM = "nomer_fam"
}
