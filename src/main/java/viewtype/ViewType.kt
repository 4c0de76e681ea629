package viewtype

/**
 * The view types a settings answer can switch the app to; the settings host picks a service
 * provider for each.
 */
enum class ViewType {
    BEELINE, MOBILE, AGNOSTIC, HOME
}
