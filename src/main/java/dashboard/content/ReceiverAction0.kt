/*
 * Acts as a no-argument callback that calls one parameterless method on a receiver chosen by kind:
 * 0, 1, 2 or any other value. The same kind feeds the superclass constructor through ownerOf and
 * nameOf, so the reflected owner and name match the method that invoke calls.
 */
package dashboard.content

import my.beeline.hub.ui.dashboard.di.DashboardComponent
import app.partners.otp.OtpComponent
import devpanel.DevPanelNavigator
import kotlin.jvm.internal.FunctionReferenceImpl
import zenrito.ZenriToComponent

// kind picks the receiver type and the bound method
// Bound method references sharing one class (its callers cast it to KFunction).
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class ReceiverAction0(
    private val kind: Int,
    receiver: Any,
) : FunctionReferenceImpl(0, receiver, ownerOf(kind), nameOf(kind), nameOf(kind) + "()V", 0), () -> Unit {
    /**
     * The cast throws ClassCastException if the receiver's type doesn't fit the kind.
     */
    override fun invoke() { when (kind) {
            0 -> (receiver as DashboardComponent).onRefresh()
            1 -> (receiver as DevPanelNavigator).onStorageSettingsClick()
            2 -> (receiver as ZenriToComponent).onClose()
            else -> (receiver as OtpComponent).goBack()
        }
    }

    /**
     * For kind 1 the signature becomes onStorageSettingsClick()V, the JVM descriptor for a method
     * with no arguments that returns void.
     */
    private companion object {
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            0 -> DashboardComponent::class.java
            1 -> DevPanelNavigator::class.java
            2 -> ZenriToComponent::class.java
            else -> OtpComponent::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            0 -> "onRefresh"
            1 -> "onStorageSettingsClick"
            2 -> "onClose"
            else -> "goBack"
        }
    }
}
