package my.beeline.hub.data.models.weldetec

import kotlinx.serialization.Serializable

/**
 * One balance of [Internet].
 * No caller reads its fields, so none are declared; the decoder skips them.
 */
@Serializable
class Balance
