package banners

/** The pay-tab banners in the order the Telco backend gives them. */
data class Banners(val banners: List<Banner>)
