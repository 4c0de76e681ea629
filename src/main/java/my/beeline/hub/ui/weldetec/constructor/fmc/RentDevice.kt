/*
 * Models devices offered for rent as a sealed hierarchy with two variants, Router and Stb. Each
 * variant carries nullable soc and url, a title, a description and its own nested Price type.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

sealed class RentDevice {
    data class Router(
        val soc: String?,
        val url: String?,
        val title: String,
        val description: String,
        val price: Price,
    ) : RentDevice() {

        /**
         * Router's price keeps value as a String, so Router.Price and Stb.Price are separate types
         * that cannot replace each other.
         */
        data class Price(
            val title: String,
            val value: String,
            val unit: String,
        )
    }

    data class Stb(
        val soc: String?,
        val url: String?,
        val title: String,
        val description: String,
        val price: Price,
    ) : RentDevice() {

        /**
         * Here value is a Double, not a String as in Router.Price.
         */
        data class Price(
            val title: String,
            val value: Double,
            val unit: String,
        )
    }
}
