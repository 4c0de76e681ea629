package app.colors2

/**
 * Цвета бренда.
 */
data class Brand(
    val acme: BrandAcme,
    val nova: BrandNova,
    val hitter: BrandHitter
)
