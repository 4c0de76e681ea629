/*
 * Builds display strings from nullable address parts, leaving out null parts before joining.
 */
package my.beeline.hub.data.models.dashboard

data class AddressInfo(val city: String?, val street: String?, val house: String?, val flat: String?) {

    fun getPrimaryAddress(separator: String = " "): String {
        // If both street and house are null, this returns an empty string.
        return listOfNotNull(street, house).joinToString(separator = separator)
    }

    fun getSecondaryAddress(prefix: String, separator: String): String {
        val addrItems = listOfNotNull(city, flat)
        return if (addrItems.isNotEmpty()) {
            // For example, city "A", flat "5", prefix "P" and separator "-" give "PA, -5", because
            // the joiner is ", " plus the separator.
            prefix + (addrItems.joinToString(", $separator"))
        } else ""
    }
}
