/*
 * Holds serializable network session settings under a fixed serial name, so the encoded type name
 * does not depend on this class's package.
 */
package serialization2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("kz.galritro.jalvirix.sdk.domain.config.NetworkConfig")
data class NetworkConfig internal constructor(
    val frontendVersion: String,
    val sessionId: String,
    val serverURL: String,
    val apiKey: String? = null,
    val processType: String? = null,
    val iin: String? = null,
    val phone: String? = null,
    val operationType: String? = null,
) {
    /**
     * The extraString fields are process-wide mutable state shared by every instance and are not
     * serialized.
     */
    companion object {
        var extraString1: String? = null
        var extraString2: String? = null
        var extraString3: String? = null
        var extraString4: String? = null
        var extraString5: String? = null
        var extraString6: String? = null
        var extraString7: String? = null
    }
}
