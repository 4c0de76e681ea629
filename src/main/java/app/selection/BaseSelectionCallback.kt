package app.selection

/**
 * Row-selection callback that the list adapters call with the tapped item; the screen's view model
 * overrides the member its adapter calls. The versions of the lists name that member differently:
 * each other name hands the item on to onItemSelected unless it is overridden itself.
 */
abstract class BaseSelectionCallback {
    open fun onItemSelected(item: Any) {}

    open fun onSelected(item: Any) = onItemSelected(item)

    open fun onItemClick(item: Any) = onItemSelected(item)

    open fun onSelect(item: Any) = onItemSelected(item)

    open fun onCatalogItemClick(item: Any) = onItemSelected(item)

    open fun onMoreClick(item: Any) = onItemSelected(item)

    open fun onCategoryClick(item: Any) = onItemSelected(item)
}
