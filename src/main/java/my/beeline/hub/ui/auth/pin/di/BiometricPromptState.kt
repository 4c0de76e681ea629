/*
 * Bundles three display strings; as a data class, it compares by value.
 */
package my.beeline.hub.ui.auth.pin.di

data class BiometricPromptState(
    val title: String,
    val message: String,
    val negativeButtonText: String
)
