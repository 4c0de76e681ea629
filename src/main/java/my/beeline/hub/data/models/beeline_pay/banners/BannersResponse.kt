/*
 * Banner payload read with Gson; every field is nullable, so missing JSON keys can stay null.
 */
package my.beeline.hub.data.models.beeline_pay.banners

import com.google.gson.annotations.SerializedName

/**
 * The JSON key banner_event maps to event, while the other annotated fields keep their own names.
 */
data class BannersResponse(
    val title: String?,
    val description: String?,
    val imageUrl: String? = null,
    val buttonText: String? = null,
    val url: String? = null,
    @SerializedName("banner_event")
    val event: String? = null,
    @SerializedName("bannerId")
    val bannerId: String? = null,
    @SerializedName("deliveryUrl")
    val deliveryUrl: String?,
    @SerializedName("activateUrl")
    val activateUrl: String?
)
