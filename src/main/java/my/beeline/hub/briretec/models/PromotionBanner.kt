package my.beeline.hub.briretec.models

/**
 * Text, image URL and button label for a promotion banner.
 */
data class PromotionBanner(
    val text: String,
    val imageUrl: String,
    val buttonText: String
)
