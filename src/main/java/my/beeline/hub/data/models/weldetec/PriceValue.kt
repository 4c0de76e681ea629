package my.beeline.hub.data.models.weldetec

import kotlinx.serialization.Serializable

/**
 * A price of [HomeInternet] and [HomeTv].
 * No caller reads its fields, so none are declared; the decoder skips them.
 */
@Serializable
class PriceValue
