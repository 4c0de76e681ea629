/*
 * Checks GetAgnosticSpecialOffersUseCase end to end over a fake SpecialOffersApi wrapped in
 * DelegatingResolver and SafeRequest. A successful response is mapped into SpecialOffersData for
 * the screen, and a response with no offers gives an empty list. A Failure2 answer and a thrown
 * exception both give the shared Error result. The fake records each account it is asked for.
 */
package app.remote

import app.money.ApiResult
import app.money.Failure2
import app.money.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import resolver.CategoryState
import resolver.DelegatingResolver
import resolver.Offer
import resolver.OfferFeature
import resolver.SpecialOfferFeature
import resolver.SpecialOffersApi
import resolver.SpecialOffersResponse
import resolver.ValueSource

class GetAgnosticSpecialOffersUseCaseTest {
    private val requested = mutableListOf<String>()

    /**
     * Each test passes the answer as a lambda, so the fake can either return a result or throw
     * inside the suspend call.
     */
    private fun useCase(answer: () -> ApiResult<SpecialOffersResponse>) =
        GetAgnosticSpecialOffersUseCase(SafeRequest(DelegatingResolver(object : SpecialOffersApi {
            override suspend fun fetchSpecialOffers(account: String): ApiResult<SpecialOffersResponse> {
                requested += account
                return answer()
            }
        })))

    /**
     * Only the bottom-sheet flag, order and features vary. The other fields are fixed, including
     * campaign id c1 and several nulls.
     */
    private fun offer(bottomSheet: String?, order: Int?, features: List<OfferFeature>?) =
        Offer(bottomSheet, "img", "header", null, "button", "https://offer", features, order, "c1", null, "a1", null)

    @Test
    fun theAccountsOffersAreFetchedAndMappedForTheScreen() {
        val response = SpecialOffersResponse(
            CategoryState("ACTIVE", "none"),
            listOf(
                offer("true", 2, listOf(OfferFeature("icon", null))),
                offer("TRUE", null, null),
                offer("yes", 1, null),
                offer(null, 3, null),
            ),
        )

        // The cast fails the test unless the result is Success.
        val result = runBlocking { useCase { Success(response) }.execute("7011234567") } as SafeRequest.Result2.Success

        assertEquals(listOf("7011234567"), requested)
        assertEquals("ACTIVE" to "none", result.data.categoryState to result.data.categoryReason)
        val offers = result.data.offers
        // The flag string maps regardless of case: true and TRUE give LocalSource, while yes and
        // null give RemoteSource.
        assertEquals(
            listOf(ValueSource.LocalSource.INSTANCE, ValueSource.LocalSource.INSTANCE, ValueSource.RemoteSource.INSTANCE, ValueSource.RemoteSource.INSTANCE),
            offers.map { it.isBottomSheetOffer },
        )
        // A missing order becomes 0, as for the second offer. Given orders are kept, and the list
        // is not re-sorted.
        assertEquals(listOf(2, 0, 1, 3), offers.map { it.order })
        // A feature's null second field becomes an empty string, and null features become an empty
        // list.
        assertEquals(listOf(SpecialOfferFeature("icon", "")), offers[0].features)
        assertEquals(emptyList<SpecialOfferFeature>(), offers[1].features)
        // Null text fields become empty strings, while the given campaign id passes through
        // unchanged.
        assertEquals(listOf("", "c1", ""), offers[0].let { listOf(it.paragraphText, it.campaignId, it.flowExecutionId) })
    }

    @Test
    fun aResponseWithoutOffersGivesAnEmptyList() {
        val result = runBlocking { useCase { Success(SpecialOffersResponse(null, null)) }.execute("7011234567") }

        // With both response fields null, the state and reason stay null, but offers is an empty
        // list rather than null.
        assertEquals(SafeRequest.Result2.Success(resolver.SpecialOffersData(null, null, emptyList())), result)
    }

    @Test
    fun aFailedOrThrowingRequestGivesTheErrorResult() {
        // assertSame works here because Error is a single object.
        assertSame(SafeRequest.Result2.Error, runBlocking { useCase { Failure2(IllegalStateException("500")) }.execute("7011234567") })
        assertSame(SafeRequest.Result2.Error, runBlocking { useCase { throw java.io.IOException("offline") }.execute("7011234567") })
    }
}
