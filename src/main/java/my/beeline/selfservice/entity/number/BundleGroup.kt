package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Group of bundles sharing bundleType; showGroup and showHeader are separate flags, so a group can
 * show without its header.
 */
data class BundleGroup(
    @FieldAlias("bundleType")
    val bundleType: String,
    @FieldAlias("bundles")
    val bundles: List<Bundle>,
    @FieldAlias("name")
    val name: String,
    @FieldAlias("showGroup")
    val showGroup: Boolean,
    @FieldAlias("showHeader")
    val showHeader: Boolean
)
