/*
 * Holds one suggestion in PredictWordsResponse.results, with a title and optional schemaId and
 * responseId, either of which may be null.
 */
package my.beeline.hub.data.models.chat

class PredictWord(
        val title: String,
        val schemaId: String?,
        val responseId: String?
)
