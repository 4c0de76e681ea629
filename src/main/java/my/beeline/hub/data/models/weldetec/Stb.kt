package my.beeline.hub.data.models.weldetec

import kotlinx.serialization.Serializable

/**
 * The set-top box of [HomeTv].
 * No caller reads its fields, so none are declared; the decoder skips them.
 */
@Serializable
class Stb
