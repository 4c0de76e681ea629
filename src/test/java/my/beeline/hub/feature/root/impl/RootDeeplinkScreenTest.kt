/*
 * Checks the intents built by RootDeeplinkScreen. A top-up link with a known source leads straight
 * to PaymentActivity, carrying the amount and account from the link's query. A missing source or a
 * missing link gives a RootActivity intent whose "deeplink" extra holds the link as Internal, or
 * None.
 */
package my.beeline.hub.feature.root.impl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.OdpConfigInitializer
import my.beeline.hub.utils.PaymentFromType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RootDeeplinkScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun topUpLinkFromAKnownSourceOpensPaymentWithItsAmountAndAccount() {
        // Only this test starts the config first; the second test builds its intents without it.
        OdpConfigInitializer().start()

        val intent = RootDeeplinkScreen(
            "https://shortlink.example/topup?amount=150&account=7001234567",
            PaymentFromType.DASHBOARD
        ).createIntent(context)

        assertEquals("my.beeline.hub.payment.PaymentActivity", intent.component?.className)
        // "amount=150" must arrive as the int 150; -1 would mean the extra is missing.
        assertEquals(150, intent.getIntExtra("KEY_TOP_UP_CONFLICT_AMOUNT", -1))
        assertEquals("7001234567", intent.getStringExtra("KEY_ACCOUNT"))
    }

    @Test
    fun otherLinksAndAnUnknownSourceOpenTheRootScreen() {
        // Even a top-up link opens the root screen when the source is null.
        val noSource = RootDeeplinkScreen("https://shortlink.example/topup?amount=150", null).createIntent(context)
        assertEquals(RootActivity::class.java.name, noSource.component?.className)
        assertEquals(
            RootDeeplink.Internal("https://shortlink.example/topup?amount=150"),
            noSource.getParcelableExtra("deeplink", RootDeeplink::class.java)
        )

        val noLink = RootDeeplinkScreen(null, PaymentFromType.DASHBOARD).createIntent(context)
        // A null link gives RootDeeplink.None rather than no extra.
        assertEquals(RootDeeplink.None, noLink.getParcelableExtra("deeplink", RootDeeplink::class.java))
    }
}
