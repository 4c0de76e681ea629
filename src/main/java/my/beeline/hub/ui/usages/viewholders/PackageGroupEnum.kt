/*
 * Two package groups, CITY and OTHER, with no attached behaviour.
 */
package my.beeline.hub.ui.usages.viewholders

enum class PackageGroupEnum {
    CITY,
    OTHER
}
