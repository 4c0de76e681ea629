/*
 * Declares SurveyDialog as a holder for SurveyState, the immutable data for a survey dialog: its
 * display texts, star rating, root and selected question, selected answer and flow flags. The data
 * class keeps its generated equals. It replaces hashCode and toString so that both include an
 * isPositiveFlow entry, which is not a property.
 */
package rating

import my.beeline.hub.feature.rating.api.models.SurveyAnswer
import my.beeline.hub.feature.rating.api.models.SurveyQuestion
import my.beeline.hub.feature.rating.api.models.StarsRating

interface SurveyDialog {

    data class SurveyState(
        val customText: String,
        val close: String,
        val dialogTitle: String,
        val fillMe: String,
        val finishSubtitle: String,
        val finishTitle: String,
        val isRatingFlowActivated: Boolean,
        val isSendButtonPressed: Boolean,
        val send: String,
        val skip: String,
        val starsRating: StarsRating,
        val rootQuestion: SurveyQuestion,
        val titleDetails: String,
        val selectedQuestion: SurveyQuestion?,
        val selectedAnswer: SurveyAnswer?
    ) {
        // isPositiveFlow is always false here, so it enters the hash and the text form as a constant
        override fun hashCode(): Int {
            // The hash folds in each property in constructor order, multiplying the running value
            // by 31 before adding the next one. A null selectedQuestion or selectedAnswer adds 0.
            var result = customText.hashCode()
            result = 31 * result + close.hashCode()
            result = 31 * result + dialogTitle.hashCode()
            result = 31 * result + fillMe.hashCode()
            result = 31 * result + finishSubtitle.hashCode()
            result = 31 * result + finishTitle.hashCode()
            // The constant sits between finishTitle and isRatingFlowActivated. On the JVM, false
            // hashes to 1237, so every state gets the same contribution here and equal states
            // still hash alike.
            result = 31 * result + false.hashCode()
            result = 31 * result + isRatingFlowActivated.hashCode()
            result = 31 * result + isSendButtonPressed.hashCode()
            result = 31 * result + send.hashCode()
            result = 31 * result + skip.hashCode()
            result = 31 * result + starsRating.hashCode()
            result = 31 * result + rootQuestion.hashCode()
            result = 31 * result + titleDetails.hashCode()
            result = 31 * result + (selectedQuestion?.hashCode() ?: 0)
            result = 31 * result + (selectedAnswer?.hashCode() ?: 0)
            return result
        }

        /**
         * The text starts with State( rather than the class name, and it prints
         * isPositiveFlow=false between finishTitle and isRatingFlowActivated.
         */
        override fun toString(): String =
            "State(customText=" + customText + ", close=" + close + ", dialogTitle=" + dialogTitle +
                ", fillMe=" + fillMe + ", finishSubtitle=" + finishSubtitle + ", finishTitle=" + finishTitle +
                ", isPositiveFlow=false, isRatingFlowActivated=" + isRatingFlowActivated +
                ", isSendButtonPressed=" + isSendButtonPressed + ", send=" + send + ", skip=" + skip +
                ", starsRating=" + starsRating + ", rootQuestion=" + rootQuestion +
                ", titleDetails=" + titleDetails + ", selectedQuestion=" + selectedQuestion +
                ", selectedAnswer=" + selectedAnswer + ")"
    }
}
