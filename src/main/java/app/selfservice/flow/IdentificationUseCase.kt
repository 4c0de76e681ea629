package app.selfservice.flow

import io.reactivex.Single
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.repository.identification.IdentificationRepository
import my.beeline.selfservice.utils.ImageUtils

/**
 * The identification flow's use case: it keeps the transaction id of the last document or face image
 * that the server took, which the identification screens read and set.
 */
class IdentificationUseCase(
    val repository: IdentificationRepository,
    val imageStorage: ImageUtils,
    val preferences: Preferences,
) {
    var lastImageName: String? = null
    var eventName: String? = null

    // Whether the user's number is identified; a missing success flag counts as not identified.
    fun check(): Single<Boolean> = repository.isIdentified(preferences.phoneNumber).map { it.success == true }
}
