/*
 * Implements BannerRepository by forwarding each call unchanged to BannerApi, with no caching or
 * mapping.
 */
package my.beeline.hub.data.banner

import my.beeline.hub.coredata.api.BannerApi
import my.beeline.hub.data.models.BannerResponse

class BannerRepositoryImpl(
    private val api: BannerApi
) : BannerRepository {

    override suspend fun getBanner(account: String, subAccount: String): List<BannerResponse> {
        return api.getDashboardBanner(account = account, subAccount = subAccount)
    }

    override suspend fun acceptBanner(
        account: String,
        subAccount: String,
        offerId: String,
        blsChannelId: String,
        blsSalesChannelId: String,
    ) {
        // Arguments are passed by position, so their order must match the parameter order of
        // BannerApi.acceptBanner.
        api.acceptBanner(account, subAccount, offerId, blsChannelId, blsSalesChannelId)
    }
}
