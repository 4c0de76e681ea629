package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.Icon

/**
 * Bundle entry mapped by SerializedName keys. balanceType and id are typed Any, so callers must check
 * their runtime type. value, iconUrl, isShortListShow and shortListDescription may be null; icons
 * is a non-null list that may be empty.
 */
data class Bundle(
    @SerializedName("balanceType")
    val balanceType: Any,
    @SerializedName("bundleType")
    val bundleType: String,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("id")
    val id: Any,
    @SerializedName("isExchangeable")
    val isExchangeable: Boolean,
    @SerializedName("isHideValue")
    val isHideValue: Boolean,
    @SerializedName("isStandard")
    val isStandard: Boolean,
    @SerializedName("isUnlimited")
    val isUnlimited: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("preview")
    val preview: String,
    @SerializedName("shortDescription")
    val shortDescription: String,
    @SerializedName("value")
    val value: Value?,
    @SerializedName("isShortListShow")
    val isShortListShow: Boolean?,
    @SerializedName("shortListDescription")
    val shortListDescription: String?,
    @SerializedName("icons")
    val icons: List<Icon>
)
