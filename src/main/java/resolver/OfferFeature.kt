package resolver

import gh.f_2
import app.annotations2.b_2

/**
 * Wire model for one feature row; listText maps to SpecialOfferFeature.text.
 */
@f_2
data class OfferFeature(
    @b_2("iconUrl") val iconUrl: String?,
    @b_2("listText") val listText: String?,
)
