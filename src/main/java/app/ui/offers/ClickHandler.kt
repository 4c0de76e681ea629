package app.ui.offers

import android.view.View
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2
import app.devicedata.DetailsScreen

// viewType selects which click action is run on arg
class ClickHandler(
    private val viewType: Int,
    private val arg: Any,
) : View.OnClickListener {

    /**
     * Each case casts arg unchecked, so a viewType paired with the wrong arg type throws
     * ClassCastException on click.
     */
    override fun onClick(view: View) {
        when (viewType) {
            0 -> {
                (arg as DetailsButtonViewHolder).orderLazy.value.navigate(
                    DetailsScreen()
                )
            }
            1 -> {
                (arg as (View) -> Unit).invoke(view)
            }
            2 -> {
                (arg as com.google.android.material.textfield.n_2).u()
            }
            else -> {
                // Any viewType other than 0, 1 or 2 expects a ChatFragment2; the input is cleared
                // only after its text is sent.
                with(arg as ChatFragment2) {
                    chatViewModel.sendMessage(binding.input.text.toString())
                    binding.input.text.clear()
                }
            }
        }
    }
}
