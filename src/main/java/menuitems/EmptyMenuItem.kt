package menuitems

/** The trailing row of a [menu.ChooseMenuDialog] that only closes it. */
sealed class EmptyMenuItem {
    class EmptyItem(val onClick: () -> Unit) : EmptyMenuItem()
}
