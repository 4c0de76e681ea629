/*
 * Shows one category's notifications in Compose and connects them to the view model. In
 * onViewCreated it passes the arguments to the view model, builds a Pager whose factory keeps the
 * latest paging source in a Ref, and hands the cached flow to the view model. One collector
 * invalidates that source and calls onLaunch when the paging state reports unread data for this
 * category. A second collector turns view model events into closing, snackbars, clipboard copies
 * and share sheets. Back presses go to the view model, and pending read marks are sent when the
 * fragment pauses.
 */
package notifications2

import my.beeline.hub.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.currentComposer
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.designsystem.theme.Theme
import my.beeline.hub.ui.common.base.repeatWhenStarted
import app.screens3.DeleteNotificationScreen
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import compose.createComposeView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.menu.chat.ui.notifications.NotificationsFragmentArgs
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsFragment : Fragment() {
    private val viewModel by viewModel<NotificationsViewModel>()
    private val profileProvider by inject<DeleteNotificationScreen>()
    private val strings by inject<Translator>()
    private val navigator by inject<Router>()
    /**
     * Parsed on first access; requireArguments throws if the fragment was created without
     * arguments.
     */
    private val args by lazy { NotificationsFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Enabled from the start, so back presses reach the view model instead of the default back
     * handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the fragment as lifecycle owner makes the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        Theme {
            // The composable receives the fragment itself and is invoked directly with the current
            // composer.
            NotificationsComposable(this@NotificationsFragment).invoke(currentComposer, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing to send, so no coroutine is started.
        if (viewModel.pendingReadNotifications.isEmpty()) return
        // GlobalScope is not tied to the fragment's lifecycle, so marking as read is not cancelled
        // when the fragment stops or is destroyed.
        GlobalScope.launch {
            viewModel.markAsRead()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryName = args.categoryName
        val actualUnreadMessages = args.unreadMessages
        viewModel.setDefaultParameters(
            categoryName = categoryName,
            unreadMessages = actualUnreadMessages,
        )
        // the factory stores every paging source it creates in ref
        val ref = Ref.ObjectRef<NotificationPagingSource>()
        // The page size is the unread count when it is above 10, otherwise 10. For example, 25
        // unread gives 25 and 4 unread gives 10. The same value goes to the config and to the
        // source, so each request asks for the configured size.
        val pager = Pager(
            config = PagingConfig(
                pageSize = actualUnreadMessages.takeIf { it > 10 } ?: 10
            ),
            pagingSourceFactory = NotificationPagingSourceFactory(
                resultHolder = ref,
                pageSize = actualUnreadMessages.takeIf { it > 10 } ?: 10,
                viewModel = viewModel,
                chatId = args.categoryId
            )
        )
        // Caching in viewModelScope keeps loaded pages for as long as the view model lives, across
        // recreations of the view.
        viewModel.setDefaultPagingSource(pager.flow.cachedIn(viewModel.viewModelScope))
        // This collection follows the view's lifecycle and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.defaultPagingState.collect {
                if (it.unreadMessages != null) {
                    // The reload happens only when there are unread messages, the view model is
                    // not yet initialized and the state's title matches this category. ref.element
                    // is null until the factory has run, and then nothing is invalidated.
                    if (actualUnreadMessages > 0 && !viewModel.initialized && it.title == categoryName) {
                        ref.element?.invalidate()
                        viewModel.onLaunch()
                    }
                }
            }
        }

        // collectLatest cancels handling of a previous event when a newer one arrives.
        repeatWhenStarted {
            viewModel.sharedEvents.collectLatest { event ->
                when (event) {
                    // activity is null once the fragment is detached, and then nothing happens.
                    NotificationsViewModel.UiEvent.Dismiss -> activity?.finish()

                    NotificationsViewModel.UiEvent.DeleteFailed -> showSnackbar(
                        view = view,
                        message = strings.translate("messages.notification.deletingError"),
                        icon = requireContext().getDrawable(R.drawable.ic_snackbar_error),
                    )

                    is NotificationsViewModel.UiEvent.CopyText -> {
                        // The text is placed on the primary clip as plain text.
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("label", event.text)
                        clipboard.setPrimaryClip(clip)

                        // S_V2 is API 32. From Android 13 the system shows its own copy
                        // confirmation, so this snackbar appears only on older versions.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) showSnackbar(
                            view = view,
                            message = strings.translate("messages.notification.actionsMenu.copyToast"),
                            icon = requireContext().getDrawable(R.drawable.ic_circle_checkmark),
                        )
                    }

                    is NotificationsViewModel.UiEvent.ShareText -> {
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, event.text)
                            type = "text/plain"
                        }
                        // A null title leaves the chooser with its default heading, and the user
                        // picks the target app.
                        val shareIntent = Intent.createChooser(sendIntent, null)
                        startActivity(shareIntent)
                    }
                }
            }
        }
    }

    /**
     * Shows a short snackbar with white text, a custom background and margins, and an optional
     * tinted icon before the message.
     */
    private fun showSnackbar(
        view: View,
        message: String,
        icon: Drawable?,
    ) {
        val snackbar = Snackbar.make(view, message, BaseTransientBottomBar.LENGTH_SHORT)
        val color = ContextCompat.getColor(requireContext(), R.color.t_text_primary_white)

        val snackbarView = snackbar.i
        (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(color)

        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        // Margins here and below are raw pixels, not dp.
        params.setMargins(42, 42, 42, 42)
        snackbarView.layoutParams = params
        snackbarView.background = requireContext().getDrawable(R.drawable.bkg_toast_16)

        // The material text view gets its colour and text set again, plus new layout margins.
        val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.t_text_primary_white))
        textView.text = message
        val textParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textParams.setMargins(18, 18, 18, 18)
        textView.layoutParams = textParams
        icon?.setTint(ContextCompat.getColor(requireContext(), R.color.t_text_primary_white))
        // A null icon leaves the text without a drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        textView.compoundDrawablePadding = 30
        snackbar.g()
    }
}
