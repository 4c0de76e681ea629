/*
 * Wraps one object with an integer mode; invoking it casts the object to the type that mode
 * expects and returns a value from it. Modes 0 to 3 are fixed cases, and any other mode halves a
 * float read from a FloatStateHolder's state. A mismatched object and mode fails with
 * ClassCastException on invocation.
 */
package ui.otp.compose

import Tg.B_2
import androidx.compose.runtime.X0_2
import app.packagescope.FirstNameLambda
import app.packagescope.PackageScopeState
import my.beeline.selfservice.domain.ASimManagerInteractor
import j5.e_2
import java.lang.reflect.Modifier
import my.beeline.hub.ui.velviViaServices.categories.otp.routing.SimplyOTPRootComponent
import uistate.FloatStateHolder

class RoutingLazyValue(
    private val mode: Int,
    private val objectInstance: Any?
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> listOf(objectInstance as SimplyOTPRootComponent.Config.Otp)
        1 -> {
            val state = objectInstance as PackageScopeState
            val vm = state.viewModel
            // Initialization runs before cloneFrom is read, so the value passed on comes from an
            // initialized view model.
            vm.ensureInitialized()
            B_2.r(vm.cloneFrom.value as FirstNameLambda, state.scopeArgument)
        }
        2 -> (objectInstance as ASimManagerInteractor).currentState()
        3 -> {
            // Checks that WindowExtensions exposes a public getWindowLayoutComponent returning WindowLayoutComponent
            val probe = objectInstance as e_2
            val extensionsClass = (probe.c.a as ClassLoader).loadClass("androidx.window.extensions.WindowExtensions")
            val getComponentMethod = extensionsClass.getMethod("getWindowLayoutComponent")
            val layoutComponentClass = probe.a.loadClass("androidx.window.extensions.layout.WindowLayoutComponent")
            Modifier.isPublic(getComponentMethod.modifiers) && getComponentMethod.returnType == layoutComponentClass
        }
        else -> ((objectInstance as FloatStateHolder).state as X0_2).c() * 0.5f
    }
}
