/*
 * Loads at most one banner while shownState.shown stays false. It returns Skip when the flag is
 * already set, when the phone number is empty, when the repository returns no banner, or when
 * loading fails. The first banner returned becomes Success and sets shownState.shown, so later
 * calls skip without calling the repository.
 */
package app.dashboard3

import my.beeline.hub.data.banner.BannerRepository
import my.beeline.hub.data.models.BannerResponse
import my.beeline.hub.data.preferences.Preferences
import kotlin.coroutines.cancellation.CancellationException

class BannerUseCase(
    private val bannerRepository: BannerRepository,
    private val shownState: PermissionPromptState,
    private val preferences: Preferences,
) {
    suspend fun loadBanner(): BannerResult {
        if (shownState.shown) return BannerResult.Skip

        val msisdn = preferences.phoneNumber
        val accountNumber = preferences.subAccount
        return try {
            if (msisdn.isEmpty()) {
                BannerResult.Skip
            } else {
                bannerRepository.getBanner(msisdn, accountNumber).firstOrNull()?.let { banner ->
                    shownState.shown = true
                    BannerResult.Success(banner)
                } ?: BannerResult.Skip
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into Skip by the general
            // Exception catch below.
            throw e
        } catch (e: Exception) {
            // Load failures are swallowed and treated like "no banner", so the caller never sees
            // a load exception; cancellation still propagates.
            BannerResult.Skip
        }
    }

    sealed class BannerResult {
        data object Skip : BannerResult()
        data class Success(val banner: BannerResponse) : BannerResult()
    }
}
