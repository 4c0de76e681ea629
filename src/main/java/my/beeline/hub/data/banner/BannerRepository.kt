/*
 * Declares fetching the banners for an account and sub-account, and reporting that a banner offer
 * was accepted.
 */
package my.beeline.hub.data.banner

import my.beeline.hub.data.models.BannerResponse

interface BannerRepository {

    suspend fun getBanner(account: String, subAccount: String): List<BannerResponse>

    suspend fun acceptBanner(
        account: String,
        subAccount: String,
        offerId: String,
        blsChannelId: String,
        blsSalesChannelId: String,
    )
}
