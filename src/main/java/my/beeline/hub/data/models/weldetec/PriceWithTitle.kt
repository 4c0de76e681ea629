package my.beeline.hub.data.models.weldetec

import kotlinx.serialization.Serializable

/**
 * The price of a [Ctn].
 * No caller reads its fields, so none are declared; the decoder skips them.
 */
@Serializable
class PriceWithTitle
