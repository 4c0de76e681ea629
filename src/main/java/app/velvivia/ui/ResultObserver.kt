/*
 * Reacts to LiveData values for one of four fragments, picked by kind. Each branch casts both the
 * fragment and the value to the types it expects, so a wrong pairing throws ClassCastException.
 */
package app.velvivia.ui

import my.beeline.hub.R
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import my.beeline.hub.menu.chat.ui.chat.ChatFragment
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.purchaseloader.PurchaseRetryLoaderFragment
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoFragment

class ResultObserver(
    private val kind: Int,
    private val fragment: Fragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The button label changes only when the event hands back non-null content.
                val s = (value as Event<String>).getContentIfNotHandled()
                s?.let {
                    (fragment as PaymentRepeatFragment).binding.btnContinue.setText(fragment.getString(R.string.login_f))
                }
            }
            1 -> PurchaseRetryLoaderFragment.onLoaderResult(fragment as PurchaseRetryLoaderFragment, value as Result<*>)
            2 ->  CSAUserDataInfoFragment.handleProcessResult(fragment as CSAUserDataInfoFragment, value as Result<*>)
            else -> {
                // The value is only cast to check its type and its content is never read; the
                // dialog starts only when the repository's shouldStartDialog returns true.
                value as ChatFragment.ChatEvent
                (fragment as ChatFragment2).chatViewModel.chatRepository.let {
                    if(it.shouldStartDialog())
                        it.startDialog()
                }
            }
        }
    }
}
