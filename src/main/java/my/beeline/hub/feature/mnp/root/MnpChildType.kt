package my.beeline.hub.feature.mnp.root

/**
 * Declares three MNP child kinds; nothing shown here refers to it.
 */
enum class MnpChildType {
    TARIFF_OFFER,
    DELIVERY,
    ORDER_CONTENT
}
