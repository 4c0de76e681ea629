/*
 * Marks whether a bottom tab is the selected one or not.
 */
package my.beeline.hub.ui.main.navigation.ui.model

enum class MainBottomTabState {
    NORMAL,
    SELECTED
}
