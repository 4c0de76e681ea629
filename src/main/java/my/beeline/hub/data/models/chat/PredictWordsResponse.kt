/*
 * Wraps the list of PredictWord suggestions in its results field.
 */
package my.beeline.hub.data.models.chat

data class PredictWordsResponse(
        val results: List<PredictWord>
)
