package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

/**
 * One TV package of a constructor order; size tells the package kind ("BASE" or "TVOD").
 */
@Serializable
data class Tv(
    val tvTypeCode: String,
    val packageCode: String,
    val size: String
)
