/*
 * Copies the payment's phone into the fragment's tvPhone view each time the owner reaches STARTED.
 */
package app.paymentstatus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import my.beeline.hub.payment.status.PaymentStatusFragment

suspend fun PaymentStatusObserverCoroutine(
    lifecycleOwner: LifecycleOwner,
    fragment: PaymentStatusFragment,
) {
    // This suspends until the lifecycle is destroyed and reruns the block on each restart.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.binding.tvPhone.text = fragment.paymentCreation.phone
    }
}
