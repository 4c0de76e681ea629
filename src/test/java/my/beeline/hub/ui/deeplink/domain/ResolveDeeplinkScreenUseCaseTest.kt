package my.beeline.hub.ui.deeplink.domain

import kotlinx.coroutines.runBlocking
import my.beeline.hub.deeplink.DeeplinkHandlerListProvider
import my.beeline.hub.deeplink.DeeplinkHandlerResolver
import my.beeline.hub.navigation.BonusScreen
import my.beeline.hub.navigation.BrireTecAggregationScreen
import my.beeline.hub.ui.deeplink.handler.BonusDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.BrireTecInfoDeeplinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResolveDeeplinkScreenUseCaseTest {
    private val useCase = ResolveDeeplinkScreenUseCase(DeeplinkHandlerResolver(object : DeeplinkHandlerListProvider {
        override fun getDeeplinkHandlers() = listOf(BrireTecInfoDeeplinkHandler(), BonusDeeplinkHandler())
    }))

    private fun screen(link: String) = (runBlocking { useCase.execute(link) } as ResolveDeeplinkScreenUseCase.Result.Found).screen

    @Test
    fun theBonusLinkShowsItsStatusAndTextsAndABareOneShowsSuccess() {
        val bonus = screen("https://bee.gg/bonus?status=fail&title=Oops&body=Try+later") as BonusScreen
        assertEquals(listOf("fail", "Oops", "Try later"), listOf(bonus.status, bonus.title, bonus.subtitle))

        val bare = screen("https://bee.gg/bonus") as BonusScreen
        assertEquals(listOf("success", "", ""), listOf(bare.status, bare.title, bare.subtitle))

        assertTrue(screen("https://bee.gg/briretec/info") is BrireTecAggregationScreen)
        assertEquals(ResolveDeeplinkScreenUseCase.Result.NotFound, runBlocking { useCase.execute("https://bee.gg/unknown") })
    }
}
