/*
 * Gson model of one order action: value, name, button style and position, URL and a disabled flag,
 * all nullable and null by default.
 */
package roaming

import com.google.gson.annotations.SerializedName

internal class OrderAction(
    @SerializedName("value") val value: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("buttonStyle") val buttonStyle: String? = null,
    @SerializedName("buttonPosition") val buttonPosition: Int? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("disabled") val disabled: Boolean? = null,
)
