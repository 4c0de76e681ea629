/*
 * Keeps the identification use case's last image name reachable as a transaction id, next to the
 * self-service preferences.
 */
package my.beeline.selfservice.ui.identification

import app.selfservice.flow.IdentificationUseCase
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.ui.BaseViewModel

class IdentificationViewModel(
    private val identificationInteractor: IdentificationUseCase,
    val selfServicePreferences: SelfServicePreferences
) : BaseViewModel() {

    /**
     * Holds no value of its own: each read and write goes straight to the interactor's
     * lastImageName.
     */
    var transactionId: String?
        get() = identificationInteractor.lastImageName
        set(value) { identificationInteractor.lastImageName = value }
}
