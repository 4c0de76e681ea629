package app.priceplan.usages

/**
 * This state is used to connect package
 * */
enum class PackageSelectionState {
    /**
     * Every value other than CHOOSE_PACKAGE makes the fragment's back press cancel the package
     * flow instead of leaving the screen.
     */
    CHOOSE_PACKAGE,
    LOADING,
    CONFIRM,
    INSUFFICIENT_BALANCE,
    ERROR
}
