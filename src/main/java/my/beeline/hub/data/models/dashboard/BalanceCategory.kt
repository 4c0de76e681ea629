/*
 * Parcelable category of balances mapped by Gson from id, name and groups keys; the companion
 * holds string keys for category kinds.
 */
package my.beeline.hub.data.models.dashboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class BalanceCategory(
    @field:SerializedName("id")
    val id : String,
    @field:SerializedName("name")
    val name : String,
    @field:SerializedName("groups")
    val groups: List<Balance>?
) : Parcelable {

    companion object {

        const val BEZLIMITNYI_INTERNET = "bezlimitnyinternet"
        const val CALLS = "calls"
        const val CALLS_CITY="calls_city"
        const val CALLS_MOBILE="calls_mobile"
        const val INTERNET = "internet"
        const val OTHER="other"
        const val ROAMING = "roaming"
        const val SMS = "sms"
    }

    /**
     * Returns null both when groups is null and when the list is empty.
     */
    fun getGroupFirst(): Balance? {
        return if (groups != null) groups.firstOrNull() else null
    }
}
