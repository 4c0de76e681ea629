package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName as FieldAlias
import my.beeline.hub.coredata.models.Icon

/**
 * Bundle entry mapped by FieldAlias keys. balanceType and id are typed Any, so callers must check
 * their runtime type. value, iconUrl, isShortListShow and shortListDescription may be null; icons
 * is a non-null list that may be empty.
 */
data class Bundle(
    @FieldAlias("balanceType")
    val balanceType: Any,
    @FieldAlias("bundleType")
    val bundleType: String,
    @FieldAlias("iconUrl")
    val iconUrl: String?,
    @FieldAlias("id")
    val id: Any,
    @FieldAlias("isExchangeable")
    val isExchangeable: Boolean,
    @FieldAlias("isHideValue")
    val isHideValue: Boolean,
    @FieldAlias("isStandard")
    val isStandard: Boolean,
    @FieldAlias("isUnlimited")
    val isUnlimited: Boolean,
    @FieldAlias("name")
    val name: String,
    @FieldAlias("preview")
    val preview: String,
    @FieldAlias("shortDescription")
    val shortDescription: String,
    @FieldAlias("value")
    val value: Value?,
    @FieldAlias("isShortListShow")
    val isShortListShow: Boolean?,
    @FieldAlias("shortListDescription")
    val shortListDescription: String?,
    @FieldAlias("icons")
    val icons: List<Icon>
)
