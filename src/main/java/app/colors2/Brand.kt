package app.colors2

/**
 * Цвета бренда.
 */
data class Brand(
    val acme: MainBrand,
    val nova: ThirdBrand,
    val hitter: SecondBrand
)
