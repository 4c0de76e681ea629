/*
 * Hosts the number-purchase flow in one activity. A lazily built DefaultBuyNumberComponent takes
 * the activity's component context. onCreate renders that component through BuyNumberRootScreen
 * inside the Beeline theme, passing along the injected identification provider. The injected
 * ChatSession is bound to a new Navigator on each resume and unbound on each pause.
 */
package my.beeline.hub.feature.buynumber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.core_identification.IdentificationScreenProvider
import my.beeline.hub.feature.buynumber.root.BuyNumberRootScreen
import my.beeline.hub.feature.buynumber.root.DefaultBuyNumberComponent
import navigation4.ChatSession
import navigation4.Navigator
import org.koin.android.ext.android.inject

class BuyNumberActivity : AppCompatActivity() {

    private val identificationService: IdentificationScreenProvider by inject()
    private val shopService: ChatSession by inject()

    /**
     * Built on first access, which happens inside the setContent call in onCreate after
     * super.onCreate, so defaultComponentContext is taken once per activity instance.
     */
    private val component: DefaultBuyNumberComponent by lazy {
        DefaultBuyNumberComponent(defaultComponentContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme(brand = Brand.BEELINE) {
                BuyNumberRootScreen(
                    component = component,
                    identificationScreenProvider = identificationService
                )
            }
        }
    }

    /**
     * The navigator is dropped when the screen pauses so the shop session never holds a
     * Navigator bound to a paused activity.
     */
    override fun onPause() {
        super.onPause()
        shopService.unbind()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Pairs with the unbind in onPause; every resume hands the session a newly made Navigator
        // for this activity.
        shopService.bind(Navigator(this, -1))
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, BuyNumberActivity::class.java)
    }
}
