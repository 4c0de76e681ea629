/*
 * Carries one contact's name, phone, image URL and phone digits, with value equality and
 * Parcelable support so it can be put into Bundles and Intents. writeToParcel and ContactCreator
 * must keep the same field order: name, phone, imageUrl, phoneDigits.
 */
package my.beeline.hub.contacts.data

import android.os.Parcel
import android.os.Parcelable

public class KazContactModel(
  public var name: String = "",
  public var phone: String = "",
  public var imageUrl: String = "",
  public var phoneDigits: String = "",
) : Parcelable {
  public override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + (phone.hashCode())
    result = 31 * result + (imageUrl.hashCode())
    result = 31 * result + (phoneDigits.hashCode())
    return result
  }

  public override fun toString(): String {
    var result= "KazContactModel(" 
    result += "name="
    result += name
    result += ", "
    result += "phone="
    result += phone
    result += ", "
    result += "imageUrl="
    result += imageUrl
    result += ", "
    result += "phoneDigits="
    result += phoneDigits
    result += ")"
    return result
  }

  /**
   * Compares all four fields, the same ones hashCode uses, so equal contacts hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is KazContactModel) return false
    if (name != other.name) return false
    if (phone != other.phone) return false
    if (imageUrl != other.imageUrl) return false
    if (phoneDigits != other.phoneDigits) return false
    return true
  }

  /**
   * No file descriptors are written, so the flags are 0.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(phone)
    dest.writeString(imageUrl)
    dest.writeString(phoneDigits)
  }

  public class ContactCreator : Parcelable.Creator<KazContactModel> {
    /**
     * Reads the four strings in write order. The !! throws if a null string is read, which
     * writeToParcel never writes because every field is non-null.
     */
    override fun createFromParcel(parcel: Parcel): KazContactModel =
        KazContactModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!)

    override fun newArray(size: Int): Array<KazContactModel?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<KazContactModel> = ContactCreator()
  }
}
