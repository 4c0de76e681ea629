/*
 * Wraps a nullable list of Ctn entries read from the JSON key ctns.
 */
package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Mobile(
    @field:SerializedName("ctns") val ctns: List<Ctn>?
)
