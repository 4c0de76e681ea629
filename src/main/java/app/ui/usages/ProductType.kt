/*
 * Lists two product kinds as enum constants.
 */
package app.ui.usages

enum class ProductType {
    TARIFF_PACKAGE,
    SUBSCRIPTION_3EVA
}
