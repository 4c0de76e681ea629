package my.beeline.hub.ui.beeline_pay_services.service.fttb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the Koin ViewModel [FttbVelviViaViewModel] for a Fragment
 *
 *  @param fragment the Fragment whose Koin scope and default CreationExtras are used
 *  @param qualifier Koin Qualifier
 *  @param owner a [Function0] returning a ViewModelStoreOwner to create ViewModel scoped to it
 *  @param extrasProducer an optional [Function0] returning CreationExtras; the Fragment's defaults are used when absent
 *  @param parameters an optional [ParametersDefinition] to pass parameters to the injection
 */
@OptIn(KoinInternalApi::class)
class FttbVelviViaViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : Function0<FttbVelviViaViewModel>
{
    /**
     * Each call resolves afresh: owner() and extrasProducer are re-invoked, so the store can
     * differ between calls. Only the first resolution in a given store builds the ViewModel; later
     * calls in that store return the cached instance and ignore new extras and parameters.
     */
    override operator fun invoke(): FttbVelviViaViewModel {
        // A non-null extrasProducer replaces the Fragment's default extras outright rather than
        // merging with them.
        return resolveViewModel(
            vmClass = FttbVelviViaViewModel::class,
            viewModelStore = owner().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
