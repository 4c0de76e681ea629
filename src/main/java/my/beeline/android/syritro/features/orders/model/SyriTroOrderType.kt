/*
 * Three singleton order kinds; the class is sealed, so a when over them can be exhaustive without
 * an else branch.
 */
package my.beeline.android.syritro.features.orders.model

sealed class SyriTroOrderType {

    object Case : SyriTroOrderType()

    object IMS : SyriTroOrderType()

    object Order : SyriTroOrderType()

}
