/*
 * Declares the entry point that returns the number-purchase Screen.
 */
package my.beeline.hub.feature.buynumber.api

import my.beeline.hub.navigation.Screen

interface BuyNumberApi {
    fun getScreen(): Screen
}
