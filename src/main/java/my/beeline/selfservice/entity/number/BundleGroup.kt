/*
 * Groups Bundle entries under a name and bundleType, with showGroup and showHeader flags; the
 * bundles list may be empty.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class BundleGroup(
    @SerializedName("bundleType")
    val bundleType: String,
    @SerializedName("bundles")
    val bundles: List<Bundle>,
    @SerializedName("name")
    val name: String,
    @SerializedName("showGroup")
    val showGroup: Boolean,
    @SerializedName("showHeader")
    val showHeader: Boolean
)
