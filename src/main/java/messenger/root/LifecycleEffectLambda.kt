/*
 * One-argument lambda with two unrelated behaviours selected by kind, where the four fields mean
 * different things per kind. Kind 0 registers a lifecycle observer built from two MutableStates
 * and returns a disposable holding the owner and that observer. Any other kind links a sub-account
 * through AccountRepository and returns the result of that call.
 */
package messenger.root

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmViewModel
import my.beeline.hub.data.models.fmc.SubAccount
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository

class LifecycleEffectLambda(
    val owner: Any?,
    val source: Any?,
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 ignores p1; source and target must both be MutableState instances.
                val observer = LifecycleCallbackObserver(source as MutableState<*>, target as MutableState<*>)
                val lifecycleOwner = owner as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                LifecycleObserverDisposable(lifecycleOwner, observer)
            }

            else -> {
                // A null argument is allowed and is passed to SubAccount as its second value.
                val boundSubaccount = p1 as String?
                val phoneNumber = (source as Preferences).phoneNumber
                val confirm = target as PasswordConfirmViewModel
                val phone = confirm.phone
                val subAccount = SubAccount(confirm.name, boundSubaccount)
                (owner as AccountRepository).linkAccount(phoneNumber, phone, subAccount)
            }
        }
    }
}
