/*
 * Models router and set-top box items in a subscription, each nesting its own Price type.
 */
package app.fmc.constructor

sealed class SubscriptionItem {

    data class Router(
        val soc: String?, val url: String?, val title: String, val description: String,
        val price: Price
    ) : SubscriptionItem() {

        /**
         * Every part of a router price is a non-null string.
         */
        data class Price(val title: String, val value: String, val unit: String)
    }

    // url is always empty for set-top boxes
    data class Stb(
        val soc: String?, val url: String = "", val title: String?, val description: String,
        val price: Price
    ) : SubscriptionItem() {

        /**
         * Every part of a set-top box price may be null, and value is numeric, so callers must
         * handle missing prices.
         */
        data class Price(val title: String?, val value: Double?, val unit: String?)
    }

}
