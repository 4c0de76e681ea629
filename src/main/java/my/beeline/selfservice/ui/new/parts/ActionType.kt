/*
 * Two action kinds: following a deeplink or opening a page.
 */
package my.beeline.selfservice.ui.new.parts

enum class ActionType {
    DEEPLINK,
    OPEN_PAGE
}
