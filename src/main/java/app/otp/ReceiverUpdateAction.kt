/*
 * Wraps a bound function reference as a no-argument action whose kind selects the receiver type
 * and call; kind 1 checks a focus controller instead of forwarding a single call.
 */
package app.otp

import dialog.DialogViewModel
import focus.FocusController
import focus.FocusStatus
import kotlin.jvm.internal.FunctionReferenceImpl
import screen.ScreenModel

class ReceiverUpdateAction : FunctionReferenceImpl, () -> Unit {
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as OtpComponent).update()
            1 -> {
                val controller = receiver as FocusController
                // onInactive fires when there is no active node or the root node's G1 status is
                // Inactive; otherwise nothing happens.
                if (controller.activeNode == null || controller.rootNode.G1() == FocusStatus.Inactive) {
                    controller.onInactive.invoke()
                }
            }
            2 -> (receiver as ScreenModel).getValue()
            else -> (receiver as DialogViewModel).dismiss()
        }
    }
}
