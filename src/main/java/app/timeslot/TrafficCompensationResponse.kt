/*
 * Maps a reply that carries a contact phone, an account type, a soc code, a login and a nested
 * list of phone entries, each with its own ctn and soc. Gson fills the mutable fields from their
 * snake_case keys. The nested PhoneNumber provides the element equality and hashing that the outer
 * equals and hashCode rely on when they compare phones lists.
 */
package app.timeslot

import com.google.gson.annotations.SerializedName

class TrafficCompensationResponse {
    /**
     * Gson reads the JSON key phone_1 into contactNumber; the annotation string, not the property
     * name, decides which key is read.
     */
    @field:SerializedName("phone_1")
    var contactNumber: String? = null

    @field:SerializedName("account_type")
    var accountType: String? = null

    /**
     * This top-level soc is separate from the soc on each PhoneNumber, and equality checks each
     * one on its own.
     */
    @field:SerializedName("soc")
    var soc: String? = null

    @field:SerializedName("fttb_login")
    var fttbLogin: String? = null

    @field:SerializedName("ctns")
    var phones: List<PhoneNumber>? = null

    /**
     * Element type of phones; its equals and hashCode make two phones lists equal when they hold
     * matching ctn and soc pairs in the same order.
     */
    class PhoneNumber {
        @field:SerializedName("ctn")
        var ctn: String? = null

        @field:SerializedName("soc")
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
            // A null ctn hashes as 0, consistent with equals, which accepts a null ctn.
            var result = ctn?.hashCode() ?: 0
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
        // A null phones list and an empty one are not equal here, and they also hash differently,
        // since an empty list hashes as 1 while null contributes 0.
        if (phones != that.phones) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contactNumber?.hashCode() ?: 0
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + (soc?.hashCode() ?: 0)
        result = 31 * result + (fttbLogin?.hashCode() ?: 0)
        // A null phones list (response without "ctns") hashes as 0, consistent with equals.
        result = 31 * result + (phones?.hashCode() ?: 0)
        return result
    }

    /**
     * phones prints through PhoneNumber.toString, for example phones=[PhoneNumber(ctn=x, soc=y)].
     */
    override fun toString(): String {
        return "TrafficCompensationResponse(" +
            "contactNumber=$contactNumber, " +
            "accountType=$accountType, " +
            "soc=$soc, " +
            "fttbLogin=$fttbLogin, " +
            "phones=$phones)"
    }
}
