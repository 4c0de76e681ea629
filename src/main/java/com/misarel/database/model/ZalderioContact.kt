/*
 * Maps one contact to a row of the ZalderioContact table, keyed by jid, with every other field
 * optional. Equality and hashing are by value over all ten fields, so instances compare and
 * deduplicate correctly in collections.
 */
package com.misarel.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ZalderioContact {

    /**
     * Must be assigned before the object is stored, compared, hashed or printed; reading it while
     * unset throws UninitializedPropertyAccessException.
     */
    @PrimaryKey
    lateinit var jid: String

    var name: String? = null

    var image: String? = null

    var mobileNumber: String? = null

    var status: String? = null

    var email: String? = null

    var isMuted: Boolean? = null

    var isBlocked: Boolean? = null

    var isBlockedMe: Boolean? = null

    /**
     * Nullable so that rows carried over from schema version 1, where the column was added as
     * NULL, still load.
     */
    var isAdminBlocked : Boolean? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalderioContact) return false

        if (jid != other.jid) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (mobileNumber != other.mobileNumber) return false
        if (status != other.status) return false
        if (email != other.email) return false
        if (isMuted != other.isMuted) return false
        if (isBlocked != other.isBlocked) return false
        if (isBlockedMe != other.isBlockedMe) return false
        if (isAdminBlocked != other.isAdminBlocked) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold: each null field adds 0, so two contacts with the same jid
        // and all other fields null hash alike.
        var result = jid.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (isMuted?.hashCode() ?: 0)
        result = 31 * result + (isBlocked?.hashCode() ?: 0)
        result = 31 * result + (isBlockedMe?.hashCode() ?: 0)
        result = 31 * result + (isAdminBlocked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ZalderioContact(jid=$jid, name=$name, image=$image, mobileNumber=$mobileNumber, status=$status, email=$email, isMuted=$isMuted, isBlocked=$isBlocked, isBlockedMe=$isBlockedMe, isAdminBlocked=$isAdminBlocked)"
}
