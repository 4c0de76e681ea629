/*
 * Turns a showcase credits response into a Credit. If any of the five required fields is null or
 * empty, check throws IllegalStateException. If any colour string cannot be parsed, map returns
 * null instead. Missing optional text fields become empty strings, and missing button types fall
 * back to white.
 */
package app.credit

import androidx.compose.ui.graphics.Color
import app.color2.ColorUtils
import my.beeline.hub.showcase.models.credit.ShowcaseCreditsResponse

object CreditMapper {

    fun map(response: ShowcaseCreditsResponse): Credit? {

        // Read into local vals so the check below can smart-cast them to non-null Strings for the
        // constructor.
        val title = response.title
        val webViewURL = response.webViewURL
        val categoryImage = response.categoryImage
        val titleColor = response.titleColor
        val backgroundColor = response.backgroundColor

        check(
            !title.isNullOrEmpty() &&
                !webViewURL.isNullOrEmpty() &&
                !categoryImage.isNullOrEmpty() &&
                !titleColor.isNullOrEmpty() &&
                !backgroundColor.isNullOrEmpty()
        ) {"Credits data mapping error, fields must not be empty"}

        return Credit(
            categoryInfo = Credit.CategoryInfo(
                state = Credit.CategoryInfo.State(
                    state = response.categoryInfo?.state?.state ?: ""
                )
            ),
            title = title,
            webViewURL = webViewURL,
            categoryImage = categoryImage,
            backgroundColor = backgroundColor.map {
                // Because List.map is inline, return null here returns from map itself, not just
                // from the lambda; one unparseable background colour, such as the second of three,
                // drops the whole credit.
                ColorUtils.parseHexToColor(it)?.let {
                    // Wraps the parsed value in a new Color; titleColor and subtitleColor
                    // keep the parsed value as is.
                    Color(it.value)
                }
                ?: run { return null }
            } as ArrayList<Color>,
            titleColor = ColorUtils
                .parseHexToColor(titleColor)
                ?: run { return null },
            subtitle = response.subtitle ?: "",
            subtitleColor = ColorUtils
                .parseHexToColor(response.subtitleColor)
                ?: run { return null },
            buttonText = response.buttonText ?: "",
            buttonType = when(response.buttonType){
                // Null or any other response type falls into the else branch and shows as WHITE.
                ShowcaseCreditsResponse.ButtonType.BLACK -> Credit.ButtonStyle.BLACK
                ShowcaseCreditsResponse.ButtonType.YELLOW -> Credit.ButtonStyle.YELLOW
                else -> {
                    Credit.ButtonStyle.WHITE
                }
            },
            activateURL = response.activateURL ?: "",
            campaignId = response.campaignId ?: "",
            flowExecutionId = response.flowExecutionId ?: "",
            activityId = response.activityId ?: "",
            responseActivityId = response.responseActivityId ?: "",
        )
    }

}
