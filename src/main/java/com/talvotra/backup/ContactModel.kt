/*
 * Holds a contact's name and an optional list of NumberModel entries, and copies them into an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel use one shared field order,
 * so a change to one must be made in the other. name is lateinit, so it must be set before
 * toString, equals, hashCode or parceling run.
 */
package com.talvotra.backup

import android.os.Parcel
import android.os.Parcelable

class ContactModel : Parcelable {
    lateinit var name: String
    var numbers: ArrayList<NumberModel>? = null

    override fun toString(): String {
        return "ContactModel(name=$name, numbers=$numbers)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The layout is a presence flag, then the size, then each number's own fields inline. For
        // two numbers that is name, 1, 2, then two strings per number. A null list writes only
        // name and 0.
        numbers.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactModel) return false
        return name == other.name &&
                numbers == other.numbers
    }

    override fun hashCode(): Int {
        // A null numbers list contributes 0 here through Kotlin's nullable hashCode.
        return 31 * name.hashCode() + numbers.hashCode()
    }

    constructor()

    constructor(name: String) {
        this.name = name
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactModel> = object : Parcelable.Creator<ContactModel> {
            override fun createFromParcel(parcel: Parcel): ContactModel {
                return ContactModel().apply {
                    this.name = parcel.readString()!!
                    this.numbers = if (parcel.readInt() == 0) null else ArrayList<NumberModel>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(NumberModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }

            override fun newArray(size: Int): Array<ContactModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
