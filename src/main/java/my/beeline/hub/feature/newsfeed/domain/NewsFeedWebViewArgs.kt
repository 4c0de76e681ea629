/*
 * Carries a URL and a title between screens as a Parcelable. writeToParcel writes url and then
 * title, ArgsCreator reads them back in that same order, and CREATOR exposes it as the static
 * field Android looks up.
 */
package my.beeline.hub.feature.newsfeed.domain

import android.os.Parcel
import android.os.Parcelable

data class NewsFeedWebViewArgs(
  val url: String,
  val title: String,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(url)
    dest.writeString(title)
  }

  class ArgsCreator : Parcelable.Creator<NewsFeedWebViewArgs> {
    override fun createFromParcel(parcel: Parcel): NewsFeedWebViewArgs {
      // Both reads are asserted non-null, so a parcel missing either string throws instead of
      // giving a partial object.
      return NewsFeedWebViewArgs(url = parcel.readString()!!, title = parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<out NewsFeedWebViewArgs?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<NewsFeedWebViewArgs> = ArgsCreator()
  }
}
