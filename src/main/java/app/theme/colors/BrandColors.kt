/*
 * Bundles three brand colour groups; toString prints the primary group under the key northwind.
 */
package app.theme.colors

data class BrandColors(
    val primary: PrimaryBrandColors,
    val alnevia: BrandAlneviaColors,
    val hitter: BrandHitterColors
) {
    override fun toString(): String =
        "Brand(northwind=$primary, alnevia=$alnevia, hitter=$hitter)"
}
