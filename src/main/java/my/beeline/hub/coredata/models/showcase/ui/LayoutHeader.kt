/*
 * Describes a header with a title and a flag for whether an action button exists.
 */
package my.beeline.hub.coredata.models.showcase.ui

/**
 * Action text, link and icon URL default to empty strings, so they are never null.
 */
data class LayoutHeader(
        val title : String,
        val isActionButtonExist : Boolean,
        val actionText : String = "",
        val actionLink : String = "",
        val iconUrl : String = ""
)
