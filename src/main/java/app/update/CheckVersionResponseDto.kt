/*
 * Holds the version-check reply that Gson fills from the "state" and "url" JSON keys. Both values
 * may stay null if absent. Outside code can only read them, and it compares and hashes the object
 * by both.
 */
package app.update

import com.google.gson.annotations.SerializedName

class CheckVersionResponseDto {

    /**
     * Gson writes the backing fields by reflection, so the private setters do not block
     * deserialization.
     */
    @SerializedName("state")
    var state: UpdateState? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckVersionResponseDto) return false

        if (state != other.state) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0 to the hash.
        var result = state?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckVersionResponseDto(" +
            "state=$state, " +
            "detailsUrl=$url" +
            ")"
    }
}
