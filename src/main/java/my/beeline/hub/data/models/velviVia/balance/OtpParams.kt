/*
 * Parameters of a one-time code, a lifeTime number and a maxFail count, read by Gson; equality and
 * hash stay consistent with one another.
 */
package my.beeline.hub.data.models.velviVia.balance

import com.google.gson.annotations.SerializedName

data class OtpParams(@SerializedName("lifeTime") val lifeTime: Double, @SerializedName("maxFail") val maxFail: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OtpParams) {
            return false
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which == on
        // Double values would not.
        return if (java.lang.Double.compare(this.lifeTime, other.lifeTime) != 0) {
            false
        } else {
            this.maxFail == other.maxFail
        }
    }

    override fun hashCode(): Int {
        return (java.lang.Double.valueOf(this.lifeTime).hashCode() * 31) + this.maxFail
    }

    override fun toString(): String {
        return "OtpParams(lifeTime=" + this.lifeTime + ", maxFail=" + this.maxFail + ")"
    }
}
