/*
 * Reply to a code request: a type string and the OtpParams that come with it, under the keys Gson
 * maps.
 */
package my.beeline.hub.data.models.velviVia.balance

import com.google.gson.annotations.SerializedName

data class RequestResponse(@SerializedName("type") val type: String, @SerializedName("otpParams") val otpParams: OtpParams) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RequestResponse) {
            return false
        }
        // Equality of the nested otpParams goes through OtpParams.equals, so its Double.compare
        // rules for lifeTime apply here too.
        return (this.type == other.type) && this.otpParams == other.otpParams
    }

    override fun hashCode(): Int {
        return (this.type.hashCode() * 31) + this.otpParams.hashCode()
    }

    override fun toString(): String {
        return "RequestResponse(type=" + this.type + ", otpParams=" + this.otpParams + ")"
    }
}
