/*
 * Shows a full-screen game result dialog whose title, action button and image come from args,
 * which the caller must set before the view is created. When the view is created, it picks the win
 * or lose destination as the route on the GamePlayViewModel and logs a matching event. The view
 * model is fetched from the Koin scope the first time it is used and then kept.
 */
package game2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import app.analytics8.Event
import app.game.play.GamePlayViewModel
import app.phone.observeLifecycle
import my.beeline.hub.game.R
import my.beeline.hub.game.databinding.DialogGameBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class GameResultDialog() : DialogFragment() {

    /**
     * Holds what the caller sets for one dialog: isWin picks the route and the event, onClick runs
     * on the action button, and subtitle and imageRes are optional.
     */
    class GameResultArgs(
        val title: String,
        val buttonText: String,
        val isWin: Boolean,
        val onClick: () -> Unit,
        val subtitle: String? = null,
        @DrawableRes val imageRes: Int? = null
    )

    /**
     * Fetched from the fragment's Koin scope on first access, which happens in onViewCreated, and
     * reused after that.
     */
    private val eventsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope()
            .get<GamePlayViewModel>()
    }

    private var binding: DialogGameBinding by observeLifecycle()
    /**
     * This is read only in onViewCreated, so changes made after the view exists don't reach the
     * shown views.
     */
    var args: GameResultArgs? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogGameBinding.bind(view).also {

            // If args is null or isWin is false, the lose destination is chosen. The route is
            // written again each time the view is created.
            eventsLazy.value.key().route = if (args?.isWin == true) eventsLazy.value.winDestination else eventsLazy.value.loseDestination

            // The event name follows the same rule as the route, so a null args logs game_lost.
            // The payload is always empty.
            eventsLazy.value.key().trackEvent(
                Event(
                    name = if (args?.isWin == true) "game_win" else "game_lost",
                    payload = emptyMap()
                )
            )

            val buttonText = args?.buttonText ?: ""

            it.title.text = args?.title ?: ""
            it.actionButton.text = buttonText
            // The action button only runs the caller's callback and does not dismiss the dialog;
            // only the close button does.
            it.actionButton.setOnClickListener {
                args?.onClick?.invoke()
            }

            // With no imageRes, the image view keeps whatever the layout gives it.
            args?.imageRes?.let { resId ->
                it.image.setImageResource(resId)
            }
            // Loads the image at args.subtitle into the image view
            args?.subtitle?.let { subtitle ->
                val imageLoader = G5.a_2.a(it.image.context)
                val request = Q5.h_2.a_2(it.image.context)
                request.c = subtitle
                request.g(it.image)
                imageLoader.c(request.a())
            }
            it.closeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The no-title feature must be requested before any content is set, so it is done here
            // on the freshly created dialog.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment attaches the view to the dialog itself.
        return inflater.inflate(R.layout.dialog_game, container, false)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog window exists, so the window fills the screen and
        // its default background is replaced with a transparent one.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
