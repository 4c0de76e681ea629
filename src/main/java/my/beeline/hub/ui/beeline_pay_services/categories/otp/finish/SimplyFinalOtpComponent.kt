/*
 * Contract for the success screen: three texts and a finish action.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.finish

interface SimplyFinalOtpComponent {
    val title: String
    val subTitle: String
    val buttonLabel: String
    fun finish()
}
