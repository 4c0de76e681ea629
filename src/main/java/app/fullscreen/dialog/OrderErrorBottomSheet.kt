/*
 * Shows a bottom-sheet dialog built from a DialogContent: title, message, optional icon, optional
 * chat button and a grid of button groups. Clicks on grid buttons and on the chat button both go
 * to handleButtonEvent, which either launches a URL through the router or opens chat, and then
 * sets dismissedExplicitly. onDismiss reads that flag, so dismissListener.onCancel fires only when
 * the sheet closes without one of those actions. content and dismissListener are plain properties,
 * so they must be assigned before onViewCreated runs.
 */
package app.fullscreen.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.callbacks2.DispatchingCallback
import app.display.DisplayAdapter
import app.lifecycle3.BaseDialogFragment
import app.phone.observeLifecycle
import app.ui.actions2.ButtonGridHolder
import synomex.ChatEnabled
import synomex.DialogCallback
import synomex.DialogContent
import my.beeline.hub.R
import my.beeline.hub.databinding.DialogBottomSheetBinding
import navigation.MessageScreenFactory
import navigation4.Router
import org.koin.android.ext.android.inject
import app.screens3.ConfirmationPopupScreen
import app.screens3.DeleteNotificationScreen

class OrderErrorBottomSheet : BaseDialogFragment() {
    private val chatService by inject<ConfirmationPopupScreen>()
    private val analytics by inject<DeleteNotificationScreen>()
    private val settings by inject<Router>()
    /**
     * When this is true, onDismiss skips onCancel; handleButtonEvent sets it, and callers can set
     * it too.
     */
    var dismissedExplicitly: Boolean = false
    private var mBinding: DialogBottomSheetBinding by observeLifecycle()
    private val stringsProvider by inject<MessageScreenFactory>()

    var content: DialogContent? = null
    var dismissListener: DialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // is called here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_Beeline_SheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogBottomSheetBinding.inflate(inflater, container, false)

        chatService.prepare()

        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For example, if the user swipes the sheet away, the flag is still false and onCancel
        // runs; after a chat tap the flag is true, so the dismissal is silent.
        if (!dismissedExplicitly) {
            dismissListener?.onCancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        content?.title.alignTextToCenter(mBinding.title)
        content?.message.alignTextToCenter(mBinding.message)

        mBinding.title.text = content?.title
        mBinding.message.text = content?.message

        // A null content or null buttonGroups gives an empty loop. Each button's onClick is
        // replaced, and its payload must be a ButtonEvent because of the cast.
        for (group in content?.buttonGroups ?: emptyList()) {
            for (button in group.buttons) {
                button.onClick = DispatchingCallback(this) { handleButtonEvent(it as ButtonEvent) }
            }
        }

        mBinding.icon.let {
            // A null type or delegate hides the icon. Otherwise the delegate must be an Int
            // drawable id, or the cast throws.
            val iconRes = content?.type?.delegate as Int?
            if (iconRes == null) {
                it.visibility = View.GONE
            } else {
                it.setImageResource(iconRes)
                it.visibility = View.VISIBLE
            }
        }

        mBinding.chatButtonText.text = "Онлайн-чат"
        // The label and click routing are always set up; only visibility depends on the type
        // below.
        mBinding.chatButton.setOnClickListener { handleButtonEvent(ButtonEvent.Chat) }

        // Only ChatEnabled types show the button, and the event is tracked each time the view is
        // created for such content.
        if (content?.type is ChatEnabled) {
            analytics.trackEvent("create_order_error_chat", emptyMap())
            mBinding.chatButton.visibility = View.VISIBLE
        } else {
            mBinding.chatButton.visibility = View.GONE
        }

        val viewHolderFactory = ButtonGridHolder.Factory()
        // The adapter gets a mutable copy of the list, holding the same button objects whose
        // onClick was rewired above.
        mBinding.recyclerView.setAdapter(
            DisplayAdapter(
                mBinding.recyclerView,
                viewHolderFactory,
                (content?.buttonGroups ?: emptyList()).toMutableList(),
            ),
        )
    }

    private fun handleButtonEvent(event: ButtonEvent) {
        when (event) {
            is ButtonEvent.Content -> {
                // Only BuiltingContent is handled; any other Content leaves the flag false, so a
                // later dismissal still reports onCancel.
                when (val content = event.content) {
                    is DialogButton.BuiltingContent -> {
                        settings.launchUrl(content.url)
                        dismissedExplicitly = true
                    }
                }
            }

            ButtonEvent.Chat -> {
                chatService.openChat()
                dismissedExplicitly = true
            }
        }
    }
}

private sealed interface ButtonEvent {
    class Content(val content: DialogButton.Content) : ButtonEvent

    object Chat : ButtonEvent
}
