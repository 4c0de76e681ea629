/*
 * Navigation contract with two operations: open a deeplink string, or go back.
 */
package my.beeline.selfservice.ui.new.parts

interface DynamicNavigator {
    fun navigateTo(deeplink: String)
    fun goBack()
}
