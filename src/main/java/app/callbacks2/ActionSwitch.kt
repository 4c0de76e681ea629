/*
 * Runs one of twelve actions chosen by kind, casting the untyped target to whatever type that
 * branch expects. The kind is fixed at construction, so a kind paired with the wrong target only
 * fails on invoke, as a ClassCastException. Some branches act and return Unit, such as dismissing,
 * navigating back or resetting state. Others return a value, such as a memory cache, fragment
 * data, a process id or Koin parameters, so the caller must know which kind it holds. Any kind
 * outside 0 to 10 runs the state-screen reset.
 */
package app.callbacks2

import child.ChildComponent
import controller.ScreenController
import dialog.ListDialogFragment
import feature.FeatureComponent
import feature.FeatureContract
import app.imageloader.ImageLoader
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.feature.fixmoving.ui.QuareTecActivity
import my.beeline.hub.identification.selfservice.register.UserRegisterFragment
import my.beeline.selfservice.ui.buynumber.esim.EsimActivateFragment
import my.beeline.selfservice.ui.buynumber.processstatus.PaymentProcessStatusFragment
import my.beeline.selfservice.ui.new_.welrenor.DeliveryInfoFragmentOld
import screenmodel.ModelLaunchTask
import sheet.SheetComponent
import statescreen.StateScreenComponent
import statescreen.StateScreenContract
import my.beeline.hub.core_identification.self_service.UserRegisterViewModel

class ActionSwitch(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Reading the lazy delegate creates the view model on first access, so this click may
            // be what builds it.
            0 -> {
                (((target as UserRegisterFragment).viewModelLazy as Lazy<*>).value as UserRegisterViewModel).onActionClick()
                Unit
            }
            // coil's default memory cache, merged here by R8: MemoryCache.Builder sizes it from
            // device RAM (20% of the memory class, 15% on low-RAM devices) with a weak cache.
            1 -> coil.memory.MemoryCache.Builder((target as ImageLoader.Builder).context).build()
            2 -> (target as ListDialogFragment).dismiss()
            3 -> {
                (target as ScreenController).onDismiss()
                Unit
            }
            4 -> (target as QuareTecActivity).createComponent()
            5 -> {
                (target as ChildComponent).parent.navigateBack()
                Unit
            }
            6 -> {
                (target as SheetComponent).callbacks.onDismiss()
                Unit
            }
            // MutableStateFlow.update runs its transform again when another writer changes the
            // value first, so the copy lambda may run more than once and must have no side
            // effects.
            7 -> {
                (target as FeatureComponent).store.state.update {
                    // The mask tells which fields keep their old value.
                    FeatureContract.State.copyWithDefaults(
                        it as FeatureContract.State,
                        null, null, null, false, false, null, false, false,
                        8388575
                    )
                }
                Unit
            }
            8 -> EsimActivateFragment.getFragmentData(target as EsimActivateFragment)
            // Yields null when the fragment has no arguments or nothing is stored under
            // PROCESS_ID.
            9 -> (target as PaymentProcessStatusFragment).arguments?.getString(PaymentProcessStatusFragment.PROCESS_ID)
            10 -> org.koin.core.parameter.parametersOf((target as DeliveryInfoFragmentOld).arguments)
            else -> (target as StateScreenComponent).run {
                // resetState runs first, then the state flow is rewritten, and only then is the
                // task launched, so the task starts after both changes are done.
                resetState()
                model.stateFlow.update { state ->
                    // The mask tells which fields keep their old value.
                    StateScreenContract.State.copyWithDefaults(
                        state as StateScreenContract.State,
                        true, null, false, false, null, null, null, null, null, null, null, null,
                        8190
                    )
                }
                // The task runs in the model's own scope and is cancelled along with it.
                model.scope.launch(block = ModelLaunchTask(model, null))
                Unit
            }
        }
    }
}
