package menuitems

/** Rows of a [menu.ChooseMenuDialog]. */
sealed class ChooseMenuItem {
    /** A choice: shows [title]; a tap calls [selected]. */
    class Item(val title: String, val data: Any?, val selected: () -> Unit) : ChooseMenuItem()
}
