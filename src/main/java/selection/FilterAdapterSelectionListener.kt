package selection

/** The "all categories" checkbox listener of `unnamed.FilterAdapter`. */
fun interface FilterAdapterSelectionListener {
    fun onSelectAllButtonTapped()
}
