package app.callbacks2

import android.app.ActivityManager
import androidx.core.content.ContextCompat
import callbacks.ActivityCallback
import child.ChildComponent
import componentcontext.ComponentContexts
import controller.ScreenController
import dialog.ListDialogFragment
import feature.FeatureComponent
import feature.FeatureContract
import fixmovingfactory.QuareTecComponentFactory
import app.imageloader.ImageLoader
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.feature.fixmoving.DefaultQuareTecComponent
import my.beeline.hub.feature.fixmoving.api.QuareTecArgs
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
        // Each kind casts target to its own type; a mismatched target throws ClassCastException.
        return when (kind) {
            0 -> {
                (((target as UserRegisterFragment).viewModelLazy as Lazy<*>).value as UserRegisterViewModel).onActionClick()
                Unit
            }
            1 -> {
                // Builds memory caches sized by device RAM: 20% of the memory class, or 15% on
                // low-RAM devices.
                val context = (target as ImageLoader.Builder).applicationContext
                var percent = 0.2
                // A failed service lookup keeps the default of 0.2.
                try {
                    val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                val weakMemoryCache = coil.memory.e_2()
                val maxSize: Int
                if (percent > 0.0) {
                    // 256 MB is used when the memory class cannot be read. For example, 0.2 × 256
                    // × 1024 × 1024 gives 53,687,091 bytes.
                    var memoryClassMegabytes = 256
                    try {
                        val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP.
                        memoryClassMegabytes = if ((context.applicationInfo.flags and 0x100000) != 0) {
                            manager.largeMemoryClass
                        } else {
                            manager.memoryClass
                        }
                    } catch (e: Exception) {
                    }
                    val bytesPerKilobyte = 1024.0
                    maxSize = (percent * memoryClassMegabytes * bytesPerKilobyte * bytesPerKilobyte).toInt()
                } else {
                    maxSize = 0
                }
                // A zero size produces a cache with no strong entries, leaving only the weak
                // cache.
                val strongMemoryCache: coil.memory.f_2 = if (maxSize > 0) {
                    coil.memory.d_2(maxSize, weakMemoryCache)
                } else {
                    coil.memory.a_2(weakMemoryCache)
                }
                coil.memory.c_2(strongMemoryCache, weakMemoryCache)
            }
            2 -> (target as ListDialogFragment).dismiss()
            3 -> {
                (target as ScreenController).onDismiss()
                Unit
            }
            4 -> (target as QuareTecActivity).let { activity ->
                val factory = (activity.componentFactoryLazy as Lazy<*>).value as QuareTecComponentFactory
                val componentContext = ComponentContexts.forActivity(activity)
                val onFinish = ActivityCallback(8, activity)
                // Read for its null check; the component does not take it.
                val args = activity.argsLazy.value as QuareTecArgs
                DefaultQuareTecComponent(componentContext, factory.dependencies, onFinish)
            }
            5 -> {
                (target as ChildComponent).parent.navigateBack()
                Unit
            }
            6 -> {
                (target as SheetComponent).callbacks.onDismiss()
                Unit
            }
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
            9 -> PaymentProcessStatusFragment.processIdOf(target as PaymentProcessStatusFragment)
            10 -> DeliveryInfoFragmentOld.createViewModelParams(target as DeliveryInfoFragmentOld)
            else -> (target as StateScreenComponent).run {
                // The state is reset first, then the flow is updated, then loading is relaunched
                // in the model's scope; this order keeps the new load from seeing stale state.
                resetState()
                model.stateFlow.update { state ->
                    // The mask tells which fields keep their old value.
                    StateScreenContract.State.copyWithDefaults(
                        state as StateScreenContract.State,
                        true, null, false, false, null, null, null, null, null, null, null, null,
                        8190
                    )
                }
                model.scope.launch(block = ModelLaunchTask(model, null))
                Unit
            }
        }
    }
}
