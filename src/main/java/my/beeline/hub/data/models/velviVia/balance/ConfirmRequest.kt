/*
 * Request body that carries the one-time code under the JSON key otp; two requests are equal
 * exactly when their code strings are equal, and toString prints the code as is.
 */
package my.beeline.hub.data.models.velviVia.balance

import com.google.gson.annotations.SerializedName

data class ConfirmRequest(@SerializedName("otp") val otp: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConfirmRequest) {
            return false
        }
        return this.otp == other.otp
    }

    override fun hashCode(): Int {
        return this.otp.hashCode()
    }

    override fun toString(): String {
        return "ConfirmRequest(otp=" + this.otp + ")"
    }
}
