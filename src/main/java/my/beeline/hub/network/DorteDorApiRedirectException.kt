package my.beeline.hub.network

import vF.r_2

/**
 * Carries the response headers that accompany the redirect.
 */
data class DorteDorApiRedirectException(
    val headers: r_2
) : Exception()
