/*
 * Holds accent, border and text values; BrandColors nests it as action.
 */
package app.brand

data class BrandAction(
    val accent: ThemeSystem,
    val border: ChangePasswordViewModel,
    val text: PayByBalanceCallback
)
