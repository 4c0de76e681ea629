/*
 * Holds the text of one snackbar message; equal texts make equal events.
 */
package app.messenger.profile2

data class SnackbarEvent(val message: String)
