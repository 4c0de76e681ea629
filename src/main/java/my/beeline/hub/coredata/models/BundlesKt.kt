/*
 * Null-safe checks for a bundle's visible value and its unlimited flag.
 */
package my.beeline.hub.coredata.models

fun Bundles?.haveValue(): Boolean {
    return this?.isHideValue != true && !this?.value?.text.isNullOrEmpty()
}

fun Bundles?.unlimited(): Boolean {
    return this?.isUnlimited == true
}
