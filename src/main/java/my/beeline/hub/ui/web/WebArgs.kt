/*
 * Carries the web screen's arguments through a Parcel by hand; writeToParcel and createFromParcel
 * must handle url, params, method, type, source and redirects in the same order, or each later
 * read gets the wrong value. Params are written as a presence flag, a count and key/value pairs,
 * so null and empty maps stay distinct: {a=1} is written as 1, 1, "a", "1".
 */
package my.beeline.hub.ui.web

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import java.util.HashMap
import java.util.LinkedHashMap

data class WebArgs(
    val url: String,
    val params: HashMap<String, String>?,
    val method: String?,
    val webViewType: WebViewType,
    val webViewSource: NavigationSource,
    val resultRedirects: List<String>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(params.size)
            for ((key, value) in params) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeString(method)
        parcel.writeParcelable(webViewType, flags)
        // The source travels as its enum name and is rebuilt with valueOf, so renaming a
        // NavigationSource constant makes existing parcels throw on read.
        parcel.writeString(webViewSource.name)
        parcel.writeStringList(resultRedirects)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WebArgs> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(parcel: Parcel): WebArgs {
            val url = parcel.readString()
            val params = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                for (i in 0 until size) {
                    map.put(parcel.readString(), parcel.readString())
                }
                // LinkedHashMap extends HashMap, so the cast holds and the pairs keep their
                // written order.
                map as HashMap<String, String>
            }
            val method = parcel.readString()
            val webViewType = parcel.readParcelable<WebViewType>(WebArgs::class.java.classLoader)
            val webViewSource = NavigationSource.valueOf(parcel.readString()!!)
            val resultRedirects = parcel.createStringArrayList()
            return WebArgs(url!!, params, method, webViewType!!, webViewSource, resultRedirects!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<WebArgs?>(size)
    }
}
