/*
 * Gives a default list of three banners, so LifestyleBanners() built without arguments already has
 * content to show.
 */
package app.lifestyle

/**
 * Each default banner sets only title, body, image URL and button text, so deeplink and
 * analyticsEvent stay null; the last two entries repeat one title and body, and the first two
 * share one image URL.
 */
data class LifestyleBanners(
    val bannersList: List<LifestyleBannerInfo> = listOf(
        LifestyleBannerInfo(
            title = "Iphone 17 с тарифом",
            body = "Iphone 17 в рассрочку с бесплатным тарифом",
            imageUrl = "https://kuban24.tv/wp-content/uploads/2023/11/photo_2023-11-24_10-41-45-800x480.jpg",
            buttonText = "Подробнее"
        ),
        LifestyleBannerInfo(
            title = "Iphone 16 с тарифом",
            body = "Iphone 16 в рассрочку с бесплатным тарифом",
            imageUrl = "https://kuban24.tv/wp-content/uploads/2023/11/photo_2023-11-24_10-41-45-800x480.jpg",
            buttonText = "Подробнее"
        ),
        LifestyleBannerInfo(
            title = "Iphone 16 с тарифом",
            body = "Iphone 16 в рассрочку с бесплатным тарифом",
            imageUrl = "https://media.istockphoto.com/id/1217637395/photo/silhouette-of-man-and-women-looking-at-the-moon-with-hope-fulfillment-in-love-elements-of.jpg?s=170667a&w=0&k=20&c=-rz_RNXPdlvw8Gxf1lue78BI9a5UB3lxHcCe1MVYxSU=",
            buttonText = "Подробнее"
        ),
    )
)
