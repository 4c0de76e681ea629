/*
 * Feeds the lottery bottom sheet from a LiveData of game details and redraws the sheet on each
 * emission. It works through the fragment's binding, adapter, navigator and profile repository.
 * Loading shows the progress bar. An error is reported when it carries an exception and leaves the
 * content as it was. Data fills the icon, texts, notifications, action button and disclaimer.
 */
package app.observers

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.util2.TextPair
import coil.load
import game.lottery2.LotteryBottomSheetFragment
import game.lottery2.UrlSpan
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.game.data.bottom_sheet.GameDetailedModel
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.ui.common.adapter.DisplayItem

// R8-merged LiveData observer; kind 3 fills the lottery sheet from its game details.
internal class TimerTaskWrapper(private val kind: Int, private val target: Any) : Observer<Resource<GameDetailedModel>> {

    override fun onChanged(value: Resource<GameDetailedModel>) {
        // Every other kind returns at once, so the target is cast to the sheet fragment only for
        // kind 3.
        if (kind != 3) return
        val fragment = target as LotteryBottomSheetFragment
        val binding = fragment.binding
        binding.progressBar.isVisible = value.status == Status.LOADING
        // By this point the progress bar is already hidden. An error without an exception just
        // returns.
        if (value.status == Status.ERROR) {
            value.exception?.let { fragment.profileRepository.reportThrowable(fragment.requireContext(), it, false) }
            return
        }
        // An emission without data returns here and keeps the earlier content.
        val model = value.data ?: return
        // Falls back to the icon's resource when there is no image url.
        binding.ivGameIcon.load(model.icon.imageUrl ?: model.icon.imageResource)
        binding.tvGameTitle.text = model.title
        binding.tvGameDescription.text = model.description
        fragment.adapter.update(model.notifications.toMutableList<DisplayItem>())
        // Only the first button is used; an empty list hides the action button.
        val button = model.buttons.firstOrNull()
        binding.btnAction.isVisible = button != null
        if (button != null) {
            binding.btnAction.text = button.text
            binding.btnAction.setOnClickListener { fragment.navigator.navigateTo(DeepLinkScreen(button.deepLink, null)) }
        }
        val disclaimer = model.gameDisclaimer
        binding.tvDisclaimer.isVisible = disclaimer != null
        if (disclaimer != null) {
            val text = SpannableString(disclaimer.disclaimerText)
            // The whole disclaimer text is one link span. The LinkMovementMethod set below is what
            // lets taps reach that span.
            text.setSpan(UrlSpan(fragment, TextPair(disclaimer.disclaimerText, disclaimer.disclaimerUrl)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvDisclaimer.text = text
            binding.tvDisclaimer.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
