/*
 * Runs the steps that follow a PIN login in a fixed order.
 */
package my.beeline.hub.ui.auth.pin.domain

class PostPinRequestsUseCase(
    private val getTransportConfig: GetTransportConfigUseCase,
    private val getCustomerInfo: GetCustomerInfoUseCase,
    private val getCookieConfig: GetCookieConfigUseCase
) {
    suspend fun execute() {
        getCookieConfig.execute()
        getCustomerInfo.execute()
        // Runs last. It is the only step that can suspend.
        getTransportConfig.execute()
    }
}
