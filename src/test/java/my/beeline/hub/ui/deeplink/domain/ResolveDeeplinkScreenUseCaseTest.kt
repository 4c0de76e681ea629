/*
 * Resolves links through a real `DeeplinkHandlerResolver` fed by a provider with four handlers:
 * BrireTec info, bonus, offices and SEB invite. `screen` casts the result to `Found`, so a link no
 * handler claims fails the test with a cast error. The tests check how the bonus handler reads its
 * query and the screen it builds with none. They also check that the offices screen's intent
 * resolves to a declared activity and that the SEB invite dialog receives the whole link.
 */
package my.beeline.hub.ui.deeplink.domain

import kotlinx.coroutines.runBlocking
import my.beeline.hub.deeplink.DeeplinkHandlerListProvider
import my.beeline.hub.deeplink.DeeplinkHandlerResolver
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.navigation.BonusScreen
import my.beeline.hub.navigation.BrireTecAggregationScreen
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.MapsScreen
import my.beeline.hub.ui.deeplink.handler.BonusDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.BrireTecInfoDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.OfficesDeeplinkHandler
import my.beeline.hub.ui.deeplink.handler.SebAcceptInviteDeeplinkHandler
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android classes that the screens' intents and the package manager need.
 */
@RunWith(RobolectricTestRunner::class)
class ResolveDeeplinkScreenUseCaseTest {
    /**
     * Only these four handlers are known, so any other link resolves to `NotFound`.
     */
    private val useCase = ResolveDeeplinkScreenUseCase(DeeplinkHandlerResolver(object : DeeplinkHandlerListProvider {
        override fun getDeeplinkHandlers() = listOf(BrireTecInfoDeeplinkHandler(), BonusDeeplinkHandler(), OfficesDeeplinkHandler(), SebAcceptInviteDeeplinkHandler())
    }))

    /**
     * `runBlocking` waits for the suspending `execute` before the cast.
     */
    private fun screen(link: String) = (runBlocking { useCase.execute(link) } as ResolveDeeplinkScreenUseCase.Result.Found).screen

    @Test
    fun theBonusLinkShowsItsStatusAndTextsAndABareOneShowsSuccess() {
        // `status`, `title` and `body` map to status, title and subtitle; the form-encoded
        // "Try+later" decodes to "Try later".
        val bonus = screen("https://bee.gg/bonus?status=fail&title=Oops&body=Try+later") as BonusScreen
        assertEquals(listOf("fail", "Oops", "Try later"), listOf(bonus.status, bonus.title, bonus.subtitle))

        val bare = screen("https://bee.gg/bonus") as BonusScreen
        // With no query, status defaults to "success" and both texts to empty strings.
        assertEquals(listOf("success", "", ""), listOf(bare.status, bare.title, bare.subtitle))

        assertTrue(screen("https://bee.gg/briretec/info") is BrireTecAggregationScreen)
        // No handler claims "/unknown", so `NotFound` is returned rather than an exception.
        assertEquals(ResolveDeeplinkScreenUseCase.Result.NotFound, runBlocking { useCase.execute("https://bee.gg/unknown") })
    }

    @Test
    fun theOfficesLinkOpensTheRegisteredMapScreen() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val intent = (screen("https://bee.gg/offices?city=almaty") as MapsScreen).getActivityIntent(context)
        // `resolveActivity` returns non-null only when the manifest declares an activity matching
        // this intent.
        assertNotNull(context.packageManager.resolveActivity(intent, 0))
    }

    @Test
    fun aSebInviteLinkOpensTheOrderDialogWithTheWholeLink() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val link = "https://bee.gg/seb/acceptinvite?inviteId=5"
        // The whole link, query included, travels in the "ACTION" extra, not just the invite id.
        assertEquals(link, (screen(link) as DialogsScreen).getActivityIntent(context).getStringExtra("ACTION"))
    }
}
