/*
 * Reports that the user accepted a banner offer, sending the stored phone number and sub-account
 * with the banner's identifiers. Null identifiers are sent as empty strings, and any failure is
 * only logged, so callers never see an exception.
 */
package my.beeline.hub.ui.main.domain

import my.beeline.hub.data.banner.BannerRepository
import my.beeline.hub.data.models.BannerResponse
import my.beeline.hub.data.preferences.Preferences
import timber.log.Timber

class AcceptBannerUseCase(
    private val repository: BannerRepository,
    private val preferences: Preferences
) {
    suspend fun execute(banner: BannerResponse) {
        try {
            repository.acceptBanner(
                preferences.phoneNumber,
                preferences.subAccount,
                banner.offerId ?: "",
                banner.blsChannelId ?: "",
                banner.blsSalesChannelId ?: ""
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
