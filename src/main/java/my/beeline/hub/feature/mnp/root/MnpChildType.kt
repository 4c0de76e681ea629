package my.beeline.hub.feature.mnp.root

/**
 * The MNP child kinds that navigateTo opens; the started identification goes on through it.
 */
enum class MnpChildType {
    TARIFF_OFFER,
    DELIVERY,
    ORDER_CONTENT
}
