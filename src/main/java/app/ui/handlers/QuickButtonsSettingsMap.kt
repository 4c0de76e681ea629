/*
 * Two string route constants, "banners" and "favorites", referenced by name.
 */
package app.ui.handlers

object QuickButtonsSettingsMap {
    const val ROUTE_BANERS = "banners"
    const val ROUTE_FAVORITES = "favorites"
}
