/*
 * Holds the arguments for a web-view screen so they can pass through a Parcel: the content, which
 * is either raw HTML or a URL, plus toolbar settings, an analytics screen name and a UTM source.
 * writeToParcel writes the content with writeParcelable, then the toolbar fields directly, then
 * the two strings. CREATOR reads them back in that same order. Toolbar stores each boolean as an
 * int.
 */
package my.beeline.hub.feature.webview.api

import android.os.Parcel
import android.os.Parcelable

data class WebViewArgs(
  val content: Content,
  val toolbar: Toolbar,
  val analyticsScreenName: String,
  val utmSource: String,
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<WebViewArgs> {
    override fun createFromParcel(parcel: Parcel): WebViewArgs {
      return WebViewArgs(
          content = parcel.readParcelable(WebViewArgs::class.java.classLoader)!!,
          toolbar = Toolbar.CREATOR.createFromParcel(parcel),
          analyticsScreenName = parcel.readString()!!,
          utmSource = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<WebViewArgs?> {
      return arrayOfNulls(size)
    }
  }

  data class Toolbar(
    val title: String? = null,
    val isVisible: Boolean = true,
    val isShowBackButton: Boolean = true,
    val isShowCloseButton: Boolean = true,
  ) : Parcelable {
    constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        isVisible = parcel.readInt() != 0,
        isShowBackButton = parcel.readInt() != 0,
        isShowCloseButton = parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(title)
      parcel.writeInt(if (isVisible) 1 else 0)
      parcel.writeInt(if (isShowBackButton) 1 else 0)
      parcel.writeInt(if (isShowCloseButton) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Toolbar> {
      override fun createFromParcel(parcel: Parcel): Toolbar {
        return Toolbar(parcel)
      }

      override fun newArray(size: Int): Array<Toolbar?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Sealed, so a when over Content can cover Html and Url without an else branch.
   */
  sealed class Content : Parcelable {
    data class Html(
      val html: String,
    ) : Content() {
      companion object CREATOR : Parcelable.Creator<Html> {
        override fun createFromParcel(parcel: Parcel): Html {
          // writeParcelable has already written the class name that selected this creator, so only
          // the single string is left to read.
          return Html(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Html?> {
          return arrayOfNulls(size)
        }
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(html)
      }

      override fun describeContents(): Int {
        return 0
      }
    }

    data class Url(
      val url: String,
    ) : Content() {
      companion object CREATOR : Parcelable.Creator<Url> {
        override fun createFromParcel(parcel: Parcel): Url {
          return Url(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Url?> {
          return arrayOfNulls(size)
        }
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
      }

      override fun describeContents(): Int {
        return 0
      }
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(content, flags)
    toolbar.writeToParcel(parcel, flags)
    parcel.writeString(analyticsScreenName)
    parcel.writeString(utmSource)
  }

  override fun describeContents(): Int {
    return 0
  }
}
