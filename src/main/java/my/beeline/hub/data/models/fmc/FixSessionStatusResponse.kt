package my.beeline.hub.data.models.fmc

import kotlinx.serialization.Serializable

@Serializable
data class FixSessionStatusResponse(
    val status: String,
) {
    /**
     * Raw wire values for status; they differ from WeldeTecStatus values, so map explicitly
     * rather than passing through fromValue.
     */
    companion object {
        const val ONLINE = "ON"
        const val OFFLINE = "OFF"
    }
}
