/*
 * Returns at most one banner for as long as the shared BannerShowChecker lives, because delivering
 * a banner sets its flag and later calls stop early. Otherwise it loads banners for the
 * Preferences phone number and sub-account and yields the first one. An empty list or a failed
 * fetch gives Skip.
 */
package my.beeline.hub.domain

import my.beeline.hub.data.banner.BannerRepository
import my.beeline.hub.data.models.BannerResponse
import my.beeline.hub.data.preferences.Preferences
import kotlin.coroutines.cancellation.CancellationException

class GetBannersUseCase(
    private val bannerRepository: BannerRepository,
    private val bannerShowChecker: BannerShowChecker,
    private val preferences: Preferences,
) {
    suspend fun execute(): Result {
        // This check runs before preferences are read, so once the flag is set no repository call
        // is made.
        if (bannerShowChecker.isBannerShown) {
            return Result.Skip
        }

        val parent = preferences.phoneNumber
        val child = preferences.subAccount

        val banners = try {
            bannerRepository.getBanner(parent, child)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception becomes Skip and leaves the flag false, so a later call tries
            // again.
            return Result.Skip
        }

        val banner = banners.firstOrNull()
        return if (banner != null) {
            // The flag is set only when a banner is really returned, so an empty list leaves it
            // false and a later call fetches again.
            bannerShowChecker.isBannerShown = true
            Result.Success(banner)
        } else {
            Result.Skip
        }
    }

    sealed class Result {
        object Skip : Result()

        data class Success(
            val banner: BannerResponse,
        ) : Result()
    }
}
