/*
 * Wraps one of four deferred actions as a function object. invoke casts the held object to the
 * type its variant needs, so a mismatched pair throws ClassCastException.
 */
package app.window

import androidx.compose.runtime.h0_2
import app.loader.LoaderHolder
import app.contextmenu.BaseInvoiceBinding
import app.model3.ChangePasswordViewModelHolder
import app.screens3.ScreenNavigator
import callback.CallbackHolder
import entries.EntryFactory
import org.koin.core.component.get
import java.lang.reflect.Modifier

class ServiceInvoker(
    private val variant: Int,
    private val o: Any
) : () -> Any? {
    // The variant index selects which deferred action runs on the held object.
    override fun invoke(): Any? = when (variant) {
        0 -> {
            val holder = o as LoaderHolder
            val providerClass =
                (holder.loader as ClassLoader).loadClass("androidx.window.extensions.WindowExtensionsProvider")
            val method = providerClass.getDeclaredMethod("getWindowExtensions")
            val extensionsClass = (holder.loader as ClassLoader).loadClass("androidx.window.extensions.WindowExtensions")
            // Yields true only when getWindowExtensions is public and returns the WindowExtensions
            // class from the same loader. A missing class or method throws instead.
            method.returnType == extensionsClass && Modifier.isPublic(method.modifiers)
        }

        1 -> {
            CallbackHolder((o as h0_2<*>).value as (Any?) -> Any?)
        }

        2 -> {
            (o as ChangePasswordViewModelHolder).get<ScreenNavigator>()
        }

        else -> {
            // Every variant other than 0, 1 or 2 lands here.
            listOf(EntryFactory.single((o as BaseInvoiceBinding).source))
        }
    }
}
