/*
 * Groups a nullable PostpaidTotal with nullable read-only lists of categories and transactions.
 */
package my.beeline.hub.data.models.details

class PostpaidDetailsResponse(
    val total: PostpaidTotal?,
    val categories: List<PostpaidCategory>?,
    val transactions: List<PostpaidTransaction>?
)
