package app.timeslot

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * "phone_1" is read into contactNumber and "ctns" into phones; the Kotlin names do not match the
 * keys.
 */
class TrafficCompensationResponse {
    @field:FieldAlias("phone_1")
    var contactNumber: String? = null

    @field:FieldAlias("account_type")
    var accountType: String? = null

    @field:FieldAlias("soc")
    var soc: String? = null

    @field:FieldAlias("fttb_login")
    var fttbLogin: String? = null

    @field:FieldAlias("ctns")
    var phones: List<PhoneNumber>? = null

    class PhoneNumber {
        @field:FieldAlias("ctn")
        var ctn: String? = null

        @field:FieldAlias("soc")
        var soc: String? = null

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is PhoneNumber) return false
            val that = o
            if (ctn != that.ctn) return false
            if (soc != that.soc) return false
            return true
        }

        override fun hashCode(): Int {
            // Throws NullPointerException when ctn is null, while equals accepts a null ctn, so
            // such objects cannot go into hash sets or maps.
            var result = ctn!!.hashCode()
            result = 31 * result + (soc?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PhoneNumber(" +
                "ctn=$ctn, " +
                "soc=$soc)"
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TrafficCompensationResponse) return false
        val that = o
        if (contactNumber != that.contactNumber) return false
        if (accountType != that.accountType) return false
        if (soc != that.soc) return false
        if (fttbLogin != that.fttbLogin) return false
        if (phones != that.phones) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contactNumber?.hashCode() ?: 0
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + (soc?.hashCode() ?: 0)
        result = 31 * result + (fttbLogin?.hashCode() ?: 0)
        // Throws NullPointerException when phones is null, so hashing a response without "ctns"
        // fails even though equals handles it.
        result = 31 * result + phones!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrafficCompensationResponse(" +
            "contactNumber=$contactNumber, " +
            "accountType=$accountType, " +
            "soc=$soc, " +
            "fttbLogin=$fttbLogin, " +
            "phones=$phones)"
    }
}
