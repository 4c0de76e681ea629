package norsatix

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import my.beeline.hub.feature.stub.impl.ui.StubViewModel

/**
 * Takes on the given context through delegation, so the lifecycle and instance keeper come from
 * the caller.
 */
class StubComponent(componentContext: DefaultComponentContext) : ComponentContext by componentContext, KoinComponent {

    // Kept in the instance keeper so the same view model survives recreation; created through Koin.
    private val viewModel =
        instanceKeeper.getOrCreate(StubViewModel::class) { get<StubViewModel>() }

    /**
     * Exposes the view model's state object itself, not a copy.
     */
    val state = viewModel.state
}
