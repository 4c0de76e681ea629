/*
 * Two-value enum telling whether a screen is native or a web view.
 */
package app.feature.contract

enum class ScreenKind {
    NATIVE_SCREEN,
    WEB_VIEW
}
