/*
 * Pairs a language with an alpha value as an immutable value.
 */
package my.beeline.hub.ui.onboarding.lang_chooser

data class LanguageAnimState(
    val language: Language,
    val alpha: Float
)
