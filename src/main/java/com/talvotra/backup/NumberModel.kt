/*
 * Holds one number string and an activeStatus string, and parcels both as two strings, number then
 * activeStatus. Both properties are lateinit, so they must be set before toString, equals,
 * hashCode or writeToParcel run.
 */
package com.talvotra.backup

import android.os.Parcel
import android.os.Parcelable

class NumberModel : Parcelable {
    lateinit var number: String
    lateinit var activeStatus: String

    override fun toString(): String {
        return "NumberModel(number=$number, activeStatus=$activeStatus)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NumberModel) return false
        return number == other.number && activeStatus == other.activeStatus
    }

    /**
     * Combines number's hash times 31 with activeStatus's hash, matching equals, which compares
     * the same two fields.
     */
    override fun hashCode(): Int {
        return 31 * number.hashCode() + activeStatus.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(activeStatus)
    }

    constructor()

    constructor(number: String, activeStatus: String) {
        this.number = number
        this.activeStatus = activeStatus
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberModel> = object : Parcelable.Creator<NumberModel> {
            override fun createFromParcel(parcel: Parcel): NumberModel {
                return NumberModel().apply {
                    // Both slots are unwrapped with !!, so a null string in either throws while
                    // reading; the read order mirrors writeToParcel.
                    this.number = parcel.readString()!!
                    this.activeStatus = parcel.readString()!!
                }
            }

            override fun newArray(size: Int): Array<NumberModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
