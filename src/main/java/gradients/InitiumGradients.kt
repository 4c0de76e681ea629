/*
 * Bundles the brand, loader and accent gradient sets into one value.
 */
package gradients

data class InitiumGradients(
    val brand: BrandGradients,
    val loader: LoaderGradients,
    val accent: AccentGradients
)
