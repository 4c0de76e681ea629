/*
 * Checks RatingRepositoryImpl against a hand-written RatingApi fake, with real preference stores
 * on the Robolectric application. The fake's service list is a mutable field, so the test can swap
 * it between calls. The one test first checks how a rating-data response is mapped to the domain
 * model. It then runs initialize twice, first with a working service list and then with a server
 * error, and checks which rating screens end up enabled.
 */
package my.beeline.hub.feature.rating.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.feature.rating.api.models.QuickComment
import my.beeline.hub.feature.rating.api.models.RatingData
import my.beeline.hub.feature.rating.api.models.RatingDisplayMode
import my.beeline.hub.feature.rating.api.models.RatingService
import my.beeline.hub.feature.rating.data.models.Comment
import my.beeline.hub.feature.rating.data.models.RatingDataDto
import my.beeline.hub.feature.rating.data.models.RatingReviewBody
import my.beeline.hub.feature.rating.data.models.RatingServiceDto
import my.beeline.hub.feature.rating.preference.RatingPreferencesImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingRepositoryImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The fake hands back whatever this field holds at call time. Reassigning it between the two
     * initialize calls therefore changes only what the second refresh receives. At the start it is
     * a single service with id 3.
     */
    private var services: ApiResult<List<RatingServiceDto>> = ApiSuccess(listOf(RatingServiceDto(3, null, null)))
    private val api = object : RatingApi {
        // There are two comments here, one of them with null text. The mapping is expected to keep
        // only the comment that has text.
        override suspend fun getRatingData(account: String, serviceId: Int): ApiResult<RatingDataDto> =
            ApiSuccess(RatingDataDto("ACTIVE", 1, null, listOf(Comment(5, "Fast"), Comment(6, null))))
        override suspend fun sendRatingReview(request: RatingReviewBody, account: String) = Unit
        override suspend fun getRatingServices(account: String) = services
    }
    private val repository = RatingRepositoryImpl(api, PreferencesImpl(app, Gson()), RatingPreferencesImpl(app, Gson()))

    @Test
    fun ratingDataIsMappedAndOnlyTheStoredServicesAskForARatingAfterAFailedRefresh() = runBlocking {
        // Worked mapping: status "ACTIVE" becomes true, 1 becomes BUTTONS, and [Comment(5,"Fast"),
        // Comment(6,null)] becomes [QuickComment(5,"Fast")]. The cast throws if the repository
        // returns anything other than ApiSuccess.
        assertEquals(RatingData(true, RatingDisplayMode.BUTTONS, listOf(QuickComment(5, "Fast"))), (repository.getRatingData(3) as ApiSuccess).data)
        repository.initialize()
        // From here on, every service-list request answers a 500 error.
        services = ApiError(500, null)
        repository.initialize()
        // Expected [true, false]: SIM2SIM stays enabled from what the first, successful refresh
        // stored, even though the second refresh failed, and TOP_UP_BALANCE does not.
        assertEquals(listOf(true, false), listOf(RatingService.SIM2SIM, RatingService.TOP_UP_BALANCE).map(repository::isRatingScreenEnabled))
    }
}
