/*
 * Pairs loader and angular values, both typed as HelperService.
 */
package app.brand

data class BrandProgress(
    val loader: HelperService,
    val angular: HelperService
)
