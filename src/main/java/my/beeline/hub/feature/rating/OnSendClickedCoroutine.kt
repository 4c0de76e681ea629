/*
 * Sends the survey built from the view model's args and current state through its repository, then
 * calls handleSendSuccess on a Success result and may ask the dialog for an in-app review.
 */
package my.beeline.hub.feature.rating

import app.money.Success

class OnSendClickedCoroutine(private val viewModel: RatingViewModel) {

    suspend fun run() {
        // If the send throws, the error is printed and the run ends, so neither success handling
        // nor the review prompt happens.
        val result = try {
            viewModel.repository.sendSurvey(
                languageCode = viewModel.args.data.language,
                customText = viewModel.state.value.customText,
                surveyId = viewModel.args.data.surveyId,
                question = viewModel.state.value.selectedQuestion,
                answer = viewModel.state.value.selectedAnswer,
                rootQuestion = viewModel.args.data.rootQuestion,
                rating = viewModel.state.value.starsRating.value
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            (result as? Success<*>)?.let {
                viewModel.handleSendSuccess()
            }

            // This check does not depend on the result type: a rating above 3 shows the review
            // even when the result is not a Success.
            if (viewModel.state.value.starsRating.value > 3) {
                viewModel.dialog.showInAppReview()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
