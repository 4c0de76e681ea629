/*
 * Display modes, with FULL_PAGE as the only value.
 */
package my.beeline.selfservice.ui.new.parts

enum class DisplayType {
    FULL_PAGE
}
