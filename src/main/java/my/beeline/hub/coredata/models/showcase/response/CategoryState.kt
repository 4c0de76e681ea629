/*
 * Pairs a nullable state string with a nullable reason; nested in CategoryInfo, Gson maps these
 * keys by field name.
 */
package my.beeline.hub.coredata.models.showcase.response

data class CategoryState(
        val reason: String?,
        val state: String?
)
