package resolver

import gh.f_2
import app.annotations2.b_2

/**
 * Top-level response; categoryInfo and offers may both be absent.
 */
@f_2
data class SpecialOffersResponse(
    @b_2("categoryInfo") val categoryInfo: CategoryInfo2?,
    @b_2("offers") val offers: List<Offer>?,
)
