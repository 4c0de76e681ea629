/*
 * Names two outcomes a snackbar can end with: dismissed, or action performed.
 */
package app.compose.lambdas

enum class SnackbarResult {
    Dismissed,
    ActionPerformed
}
