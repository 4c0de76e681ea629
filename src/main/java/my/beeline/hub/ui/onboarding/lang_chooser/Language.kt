/*
 * Two languages, each paired with a short code string.
 */
package my.beeline.hub.ui.onboarding.lang_chooser

enum class Language(val code: String) {
    RUSSIAN("ru"), KAZAKH("kk")
}
