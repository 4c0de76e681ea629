/*
 * Lists the two bonus statuses Gson reads by JSON name.
 */
package my.beeline.hub.feature.header.data.models

import com.google.gson.annotations.SerializedName

enum class BonusStatus {
    @SerializedName("OPT_IN") OPT_IN,
    @SerializedName("OPT_OUT") OPT_OUT,
}
