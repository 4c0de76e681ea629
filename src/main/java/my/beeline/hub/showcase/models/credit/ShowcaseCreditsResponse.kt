/*
 * Holds a credit showcase card as Gson reads it from JSON: texts and their colors, a background
 * color list, an image, a styled button, web view and activation URLs, and campaign tracking ids.
 * Every field is nullable and defaults to null, so keys absent from the JSON stay null.
 */
package my.beeline.hub.showcase.models.credit

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: "description" fills subtitle,
 * "descriptionColor" fills subtitleColor, and "buttonColor" fills buttonType.
 */
data class ShowcaseCreditsResponse(
    @SerializedName("categoryInfo")
    val categoryInfo: CategoryInfoResponse? = null,

    @SerializedName("backgroundColor")
    val backgroundColor: List<String>? = null,

    @SerializedName("categoryImage")
    val categoryImage: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("titleColor")
    val titleColor: String? = null,

    @SerializedName("description")
    val subtitle: String? = null,

    @SerializedName("descriptionColor")
    val subtitleColor: String? = null,

    @SerializedName("buttonText")
    val buttonText: String? = null,

    @SerializedName("buttonColor")
    val buttonType: ButtonType? = null,

    @SerializedName("webviewUrl")
    val webViewURL: String? = null,

    @SerializedName("activateUrl")
    val activateURL: String? = null,

    @SerializedName("campaignId")
    val campaignId: String? = null,

    @SerializedName("flowExecutionId")
    val flowExecutionId: String? = null,

    @SerializedName("activityId")
    val activityId: String? = null,

    @SerializedName("responseActivityId")
    val responseActivityId: String? = null
) {

    /**
     * Each constant is matched by its upper-case name or, through the alternate name, its
     * lower-case one, so "white" and "WHITE" both give WHITE.
     */
    enum class ButtonType {
        @SerializedName(value = "WHITE", alternate = ["white"])
        WHITE,

        @SerializedName(value = "BLACK", alternate = ["black"])
        BLACK,

        @SerializedName(value = "YELLOW", alternate = ["yellow"])
        YELLOW
    }

    /**
     * The state text sits two levels deep, as categoryInfo.state.state, because both nested
     * objects use the key "state".
     */
    data class CategoryInfoResponse(
        @SerializedName("state")
        val state: StateResponse? = null
    ) {

        data class StateResponse(
            @SerializedName("state")
            val state: String? = null
        )
    }
}
