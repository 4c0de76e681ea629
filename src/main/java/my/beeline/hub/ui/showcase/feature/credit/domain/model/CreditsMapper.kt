package my.beeline.hub.ui.showcase.feature.credit.domain.model

import my.beeline.hub.showcase.models.credit.ShowcaseCreditsResponse

object CreditsMapper {

    /**
     * Fails fast rather than building a Credit with blank title, text or link.
     */
    fun map(response: ShowcaseCreditsResponse): Credit {
        val categorySubtitle = response.title
        val categoryText = response.subtitle
        val webviewUrl = response.webViewURL

        // Null and empty strings are both rejected; after this check the three values smart-cast
        // to non-null String.
        if (
            categorySubtitle.isNullOrEmpty()
            || categoryText.isNullOrEmpty()
            || webviewUrl.isNullOrEmpty()
        ) {
            error("Credits data mapping error, fields must not be empty")
        }

        // Images stay nullable and are passed through unchecked, so they may be null or empty; the
        // response carries no background image.
        return Credit(
            title = categorySubtitle,
            text = categoryText,
            link = webviewUrl,
            categoryImage = response.categoryImage,
            backgroundImage = null
        )
    }

}
