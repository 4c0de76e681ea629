/*
 * Mutable name and optional password; @JvmOverloads gives Java a name-only constructor.
 */
package my.beeline.hub.data.models.fmc

data class SubAccount @JvmOverloads constructor(
    var name: String,
    var password: String? = null,
)
