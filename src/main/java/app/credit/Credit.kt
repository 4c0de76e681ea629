/*
 * Holds one credit offer ready for display, with colours already parsed into Compose Color values,
 * the button style as an enum and campaign identifiers kept as plain strings; CreditMapper builds
 * it and puts empty strings in optional text fields.
 */
package app.credit

import androidx.compose.ui.graphics.Color

data class Credit(
    val categoryInfo: CategoryInfo,
    val backgroundColor: ArrayList<Color>,
    val categoryImage: String,
    val title: String,
    val titleColor: Color,
    val subtitle: String,
    val subtitleColor: Color,
    val buttonText: String,
    val buttonType: ButtonStyle,
    val webViewURL: String,
    val activateURL: String,
    val campaignId: String,
    val flowExecutionId: String,
    val activityId: String,
    val responseActivityId: String,
){

    enum class ButtonStyle{

        /**
         * Показать белую кнопку
         */
        WHITE,

        /**
         * Показать черную кнопку
         */
        BLACK,

        /**
         * Показать желтую кнопку
         */
        YELLOW
    }

    data class CategoryInfo(
        val state: State
    ) {

        /**
         * Nested wrapper whose string is empty when the response has no category state.
         */
        data class State(
            val state: String,
        )
    }
}
