package my.beeline.hub.feature.subscription.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import my.beeline.hub.ui.common.base.BaseActivity
import com.arkivanov.decompose.defaultComponentContext
import subscription.screen.SubscriptionComponent
import app.di30.DialogFactory
import navigation4.Router
import org.koin.android.ext.android.inject
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

class FullContentServiceActivity : BaseActivity() {

    private val contentServiceLazy: Lazy<SubscriptionComponent.Factory> = inject()

    private val controllerLazy: Lazy<Router> = inject()

    private val sharedStoreLazy: Lazy<DialogFactory> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen cannot start without the "args" extra; a missing value crashes in onCreate.
        val serviceId = intent.getStringExtra("args")
            ?: throw IllegalArgumentException("Service ID must be provided")

        // Dependencies are resolved lazily here, after super.onCreate, so injection happens only
        // once the activity exists. The close callback exits via the router, and the other
        // callback opens the order dialog that adds the same service id.
        val component = contentServiceLazy.value.invoke(
            defaultComponentContext(),
            controllerLazy.value::back,
            {
                startActivity(
                    sharedStoreLazy.value.createDialog("action" to "ADD", "offerId" to serviceId)
                        .getActivityIntent(this)
                )
            },
            serviceId,
        )

        setContent {
            Theme(brand = Brand.BEELINE) {
                component.Render(Modifier)
            }
        }
    }
}
