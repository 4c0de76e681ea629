/*
 * Sends each constant through a Parcel as its name and reads it back with valueOf, so renaming a
 * constant breaks reading parcels written earlier.
 */
package my.beeline.hub.data

import android.os.Parcel
import android.os.Parcelable

enum class WebViewType : Parcelable {
  NEWS,
  REWARDS,
  CREDITS,
  GAMING,
  SHOP,
  SHOP_TAB,
  BRIRETEC,
  SIMPLY,
  TERMS_WV,
  LICENCE_WV,
  OTHER,
  ;

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<WebViewType> {
    override fun createFromParcel(parcel: Parcel): WebViewType {
      // A name that matches no constant makes valueOf throw, and a null string fails at !!.
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<WebViewType?> {
      return arrayOfNulls(size)
    }


  }

}
