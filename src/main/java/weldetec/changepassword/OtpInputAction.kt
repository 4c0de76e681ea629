/*
 * Implements a one-argument function whose behaviour depends on callIndex, with each constructor
 * slot cast to a different type in each branch. OtpTextField builds it with index 0 from the text
 * state, the length holder and the caller's callback, so each keystroke passes through invoke into
 * the state and then out to the caller.
 */
package weldetec.changepassword

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import effect.DisposeCallback

// Index 0 clips the OTP input to the holder's limit and forwards it;
// any other index registers a back callback for the lifetime of a DisposableEffect.
@Suppress("UNCHECKED_CAST")
internal class OtpInputAction(
    private val phase1: Any?,
    private val phase2: Any?,
    private val callIndex: Int,
    private val outer: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        val result: Any?

        when (callIndex) {
            0 -> {
                result = run {
                    // Each cast throws ClassCastException if the slots do not hold the types this
                    // branch expects, so the constructor arguments must follow the branch's order.
                    val value = p1 as String
                    val holder = phase2 as IntHolder
                    val limit = holder.value
                    // Example: with a limit of 4, the input "12345" stores "1234", and input at or
                    // under the limit passes through unchanged.
                    val clipped =
                        if (value.length > limit) value.substring(0, limit) else value
                    val mutable = phase1 as MutableState<String>
                    mutable.value = clipped
                    // The callback gets the value read back from the state rather than the raw
                    // input, so the caller sees the clipped text.
                    val commit = mutable.value
                    val callback = outer as (Any?) -> Any?
                    callback.invoke(commit)
                    Unit
                }
            }

            else -> {
                result = run {
                    val scope = p1 as DisposableEffectScope
                    val dispatcher = phase1 as OnBackPressedDispatcher
                    val lifecycle = phase2 as LifecycleOwner
                    val backCallback = outer as OnBackPressedCallback

                    // With the androidx overload that takes a LifecycleOwner, the callback is only
                    // enabled while that owner is started and is removed when it is destroyed.
                    dispatcher.addCallback(lifecycle, backCallback)

                    DisposeCallback(1, backCallback)
                }
            }
        }

        return result
    }
}
