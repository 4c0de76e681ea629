package my.beeline.hub.data

import android.view.View
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.ui.common.base2.AppFragment
import org.koin.android.ext.android.get

/**
 * Click listener shared by several screens, chosen by [kind]. Kind 3 (the dialog's
 * "Онлайн-чат" entry) opens the online chat screen through the fragment's router, as the
 * bottom-sheet dialog's chat entry does.
 */
class HistoryClickListener(
    private val fragment: AppFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> {
                val provider: OnlineChatBotScreenProvider = fragment.get()
                fragment.router.navigateTo(provider.getScreen())
            }
        }
    }
}
