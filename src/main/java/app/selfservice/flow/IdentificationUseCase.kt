package app.selfservice.flow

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
}
