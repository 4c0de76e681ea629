package my.beeline.hub.ui.beeline_pay_services.velnotix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.ui.beeline_pay_services.paymentsroot.PaymentsRootFragment
import my.beeline.hub.ui.beeline_pay_services.velnotix.di.DefaultVelnoTixComponent

/**
 * The registration check of the payments tab: runs the check's component for the fragment, hands
 * each navigation event to the payments root that hosts the fragment, and shows the check's state.
 */
@Composable
fun RegistrationScreen(fragment: Fragment) {
    val component = remember(fragment) {
        DefaultVelnoTixComponent(fragment.defaultComponentContext(fragment.activity?.onBackPressedDispatcher))
    }
    LaunchedEffect(component) {
        component.navigationEvents.collect { event ->
            (fragment.parentFragment as? PaymentsRootFragment)?.onNavigateToChild(event)
        }
    }
    VelnoTixContent(component)
}
