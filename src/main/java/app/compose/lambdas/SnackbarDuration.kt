package app.compose.lambdas

/**
 * How long a snackbar stays on screen.
 */
enum class SnackbarDuration {
    /**
     * Values of how long a snackbar stays before hiding.
     */
    Short,

    Long,

    Indefinite,
}
