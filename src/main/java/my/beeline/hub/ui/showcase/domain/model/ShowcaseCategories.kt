package my.beeline.hub.ui.showcase.domain.model

/**
 * Holds only mapped categories, in response order; the list can be empty.
 */
internal data class ShowcaseCategories(
    val items: List<Categories>
)
