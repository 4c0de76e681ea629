/*
 * Page kinds, either BASE or REQUEST.
 */
package my.beeline.selfservice.ui.new.parts

enum class PageType {
    BASE,
    REQUEST
}
