/*
 * Lists the four display states a bottom tab can take.
 */
package main.navigation2

enum class TabState {
    NORMAL,
    SELECTED,
    FLOATING,
    FLOATING_ACTIVE,
}
