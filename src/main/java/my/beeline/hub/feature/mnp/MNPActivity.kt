package my.beeline.hub.feature.mnp

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.defaultComponentContext
import deliveryaddress.DeliveryAddressContract
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.di.IssuerLambda
import esim.ESimComponentFactory
import identification.start.StartIdentificationComponent
import identification.ElementFactory
import my.beeline.hub.feature.esim.eSimModule
import my.beeline.hub.feature.mnp.root.DefaultMNPComponent
import my.beeline.hub.feature.mnp.root.MNPRootComponentFactory
import navigation4.ChatSession
import navigation4.Navigator as ChatSessionParams
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import priceplan.PricePlanFactory

// The MNP feature's definitions (IssuerLambda kind 4) and the eSIM module, loaded once, when the first MNP screen starts.
@Suppress("UNCHECKED_CAST")
private val mnpModuleLoader = lazy { loadKoinModules(listOf(module(moduleDeclaration = IssuerLambda(4) as ModuleDeclaration), eSimModule)) }

class MNPActivity : AppCompatActivity() {

    /**
     * Koin dependencies are resolved lazily, on first access to value, so nothing is looked up
     * before the flow component is built.
     */
    private val rootComponent: Lazy<MNPRootComponentFactory.Creator> = inject()

    private val pricePlanFactory: Lazy<PricePlanFactory> = inject()

    private val identificationFactory: Lazy<StartIdentificationComponent.ComponentFactory> = inject()

    private val identificationScreenProvider: Lazy<ElementFactory> = inject()

    private val deliveryFactory: Lazy<DeliveryAddressContract.DeliveryAddressComponentFactory> = inject()

    private val activateFactory: Lazy<ESimComponentFactory> = inject()

    private val mnpStore: Lazy<ChatSession> = inject()

    /**
     * Built on first use inside setContent, once the activity is created, so
     * defaultComponentContext() is tied to this activity's lifecycle and saved state.
     */
    private val lazyState = lazy {
        // Always standalone here, which makes the delivery and identification screens show their
        // own back handling.
        DefaultMNPComponent(
            componentContext = defaultComponentContext(),
            isStandalone = true,
            pricePlanFactory = pricePlanFactory.value,
            identificationComponentFactory = identificationFactory.value,
            identificationScreenProvider = identificationScreenProvider.value,
            deliveryFactory = deliveryFactory.value,
            activateFactory = activateFactory.value
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mnpModuleLoader.value
        super.onCreate(savedInstanceState)
        setContent {
            Theme(brand = Brand.BEELINE) {
                lazyState.value.Render(modifier = Modifier)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reattached on every resume, passing this activity and -1 to the chat session.
        mnpStore.value.bind(ChatSessionParams(this, -1))
    }
}
