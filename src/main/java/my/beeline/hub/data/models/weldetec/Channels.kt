package my.beeline.hub.data.models.weldetec

import kotlinx.serialization.Serializable

/**
 * The channel list of [HomeTv].
 * No caller reads its fields, so none are declared; the decoder skips them.
 */
@Serializable
class Channels
