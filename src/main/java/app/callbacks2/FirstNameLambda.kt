package app.callbacks2

/**
 * Click handler of one row of a selection list: reports the row's label as chosen, then runs the
 * follow-up action (for example closing the list).
 */
class FirstNameLambda(
    val onSelect: (String) -> Unit,
    val item: String,
    val onAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
        onAction()
    }
}
