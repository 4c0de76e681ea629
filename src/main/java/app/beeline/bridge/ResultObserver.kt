/*
 * Observes LiveData, and kind decides the value's type and which fragment it updates. Kind 0
 * toasts an Event's String content on the PaymentFragment. Kind 1 writes a commission line into
 * the PaymentRepeatFragment. Kind 2 forwards a Result to
 * MNPEsimDescriptionFragment.onObservedResult. Any other kind replaces the ChatFragment2 message
 * list through a diff. For kinds 0 and 1, a null Event content changes nothing.
 */
package app.beeline.bridge

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.velvivia.ui.PaymentRepeatFragment
import app.chat.model2.ChatItem
import my.beeline.hub.utils.Event
import chat.messages.MessagesDiffCallback
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.mnp.esim.MNPEsimDescriptionFragment

class ResultObserver(
    val kind: Int,
    val fragment: Fragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val msg = (value as Event<*>).content as String?
                if (msg != null) {
                    Toast.makeText((fragment as PaymentFragment).context, msg, Toast.LENGTH_LONG).show()
                }
            }
            1 -> {
                val event = value as Event<*>
                val b = event.content as String?
                if (b != null) {
                    val repeatFragment = fragment as PaymentRepeatFragment
                    // The line is a string resource label, a colon, the value and the tenge sign.
                    // For example, a value of "150" shows as "<label>: 150 ₸".
                    repeatFragment.binding.tilCommission
                        .setText(String.format("%s: %s ₸", repeatFragment.getString(2132017428), b))
                }
            }
            2 -> {
                MNPEsimDescriptionFragment.onObservedResult(fragment as MNPEsimDescriptionFragment, value as Result<*>)
            }
            else -> {
                val newData = value as List<ChatItem>?
                val chat = fragment as ChatFragment2
                val newList = ArrayList(newData!!)
                val adapter = chat.messageAdapter
                // The diff compares the adapter's current items with the new list before the items
                // are replaced. The dispatched updates therefore describe the change from old to
                // new.
                val diffResult = DiffUtil.calculateDiff(MessagesDiffCallback(adapter.items, newList))
                // Reuse the adapter's existing instances of items equal to the new ones
                for (i in 0 until newList.size) {
                    // firstOrNull takes the first equal old item, so when the old list has
                    // duplicates, every equal new item maps to that one instance.
                    val existing = adapter.items.firstOrNull { it == newList[i] }
                    if (existing != null) {
                        newList[i] = existing
                    }
                }
                // The new list is set before the updates are dispatched, so the adapter already
                // holds it when notified.
                adapter.items = newList
                diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                // After each update the list scrolls to position 0.
                chat.binding.messageList.scrollToPosition(0)
            }
        }
    }
}
