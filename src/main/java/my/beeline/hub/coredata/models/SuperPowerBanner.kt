/*
 * SuperPowerBanner holds a banner mapped from JSON by Gson field names, with an optional nested
 * action. colorPaletteType falls back to "LIGHT" when the Kotlin constructor gets no value for it.
 */
package my.beeline.hub.coredata.models

import com.google.gson.annotations.SerializedName

data class SuperPowerBanner(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("backgroundImageUrl") val backgroundImageUrl: String?,
    @SerializedName("colorPaletteType") val colorPaletteType: String = "LIGHT",
    @SerializedName("action") val action: Action?
) {

    /**
     * Every field of the action is nullable except disabled, which is a primitive Boolean.
     */
    data class Action(
        @SerializedName("value") val value: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("disabled") val disabled: Boolean
    )

}
