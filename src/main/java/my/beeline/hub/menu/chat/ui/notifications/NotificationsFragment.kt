/*
 * Hosts one category's notification list as a Compose screen and turns one-shot commands from the
 * view model into Android side effects. The category arguments arrive as a parcelable in the
 * fragment bundle and reach the view model once the view exists. Back presses go to the view
 * model, which may answer with a finish command. Commands are collected only while the view is
 * started, and pausing the screen tells the view model to mark notifications as read.
 */
package my.beeline.hub.menu.chat.ui.notifications

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collectLatest
import my.beeline.hub.analytics.MessagesAnalytics
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.menu.chat.R
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.repeatWhenStarted
import org.koin.android.ext.android.inject

class NotificationsFragment : BaseFragment() {

  companion object {

    private const val ARGS_KEY = "ARGS"

    /**
     * Stores the arguments under ARGS_KEY, where the lazy args property later reads them back.
     */
    fun newInstance(args: NotificationsFragmentArgs): Fragment {
      return NotificationsFragment().apply {
        arguments = bundleOf(ARGS_KEY to args)
      }
    }
  }

  internal val notificationsViewModel by inject<NotificationsViewModel>()
  val notificationAnalytics by inject<MessagesAnalytics>()

  private val args: NotificationsFragmentArgs by lazy {
    // Throws if the arguments or the parcelable are absent, and the cast throws if the parcelable
    // is another type.
    requireNotNull(requireArguments().getParcelable<Parcelable>(ARGS_KEY)) as NotificationsFragmentArgs
  }

  /**
   * The callback is enabled from creation, so every back press goes to the view model instead of
   * the default back handling.
   */
  private val backPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      notificationsViewModel.onBackPressedAction()
    }
  }

  /**
   * Shows a short snackbar styled as a rounded dark card with white text and an optional leading
   * icon, also tinted white.
   */
  private fun showSnackbar(view: View, text: String, drawable: Drawable?) {
    Snackbar.make(view, text, Snackbar.LENGTH_SHORT).apply {
      setTextColor(ContextCompat.getColor(requireContext(), my.beeline.hub.R.color.white))
      // The cast expects the snackbar view to carry FrameLayout params, and these margins are raw
      // pixels, not dp.
      this.view.layoutParams = (this.view.layoutParams as FrameLayout.LayoutParams).apply {
        setMargins(42, 42, 42, 42)
      }

      this.view.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_black_alpha_rounded12dp)
      (this.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView).apply {
        setTextColor(ContextCompat.getColor(requireContext(), my.beeline.hub.R.color.white))
        this.text = text
        layoutParams = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
          setMargins(18, 18, 18, 18)
        }
        drawable?.setTint(ContextCompat.getColor(requireContext(), my.beeline.hub.R.color.white))
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        compoundDrawablePadding = 30
      }
      show()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registering with this fragment as lifecycle owner removes the callback when the fragment is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return fragmentComposeView {
      InitiumTheme {
        NotificationsContent(this)
      }
    }
  }

  override fun onPause() {
    super.onPause()
    notificationsViewModel.onMarkAsRead()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs on each view creation, so the view model gets the category again after the view is
    // recreated.
    notificationsViewModel.init(args.categoryId, args.categoryName, args.unreadMessages)
    repeatWhenStarted {
      // collectLatest cancels handling of a command if a newer one arrives before that handling
      // finishes.
      notificationsViewModel.commandFlow.collectLatest {
        if (it == NotificationsViewModel.Commands.OnFinishActivity) {
          activity?.finish()
        } else if (it == NotificationsViewModel.Commands.OnDeletingError) {
          showSnackbar(
            view = view,
            text = localizationManager.getString("messages.notification.deletingError"),
            drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_deleting_error),
          )
        } else if (it is NotificationsViewModel.Commands.OnCopyMessageCommand) {
          val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
          val clip = ClipData.newPlainText("label", it.text)
          clipboard.setPrimaryClip(clip)
          // The confirmation appears only up to Android 12L (API 32), because Android 13 and later
          // show their own clipboard preview.
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            showSnackbar(
              view = view,
              text = localizationManager.getString("messages.notification.actionsMenu.copyToast"),
              drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_notifications_copy),
            )
          }
        } else if (it is NotificationsViewModel.Commands.OnShareMessageCommand) {
          val sendIntent = Intent()
          sendIntent.action = Intent.ACTION_SEND
          sendIntent.putExtra(Intent.EXTRA_TEXT, it.text)
          sendIntent.type = "text/plain"
          // A chooser with no title lets the user pick any app that accepts plain text.
          startActivity(Intent.createChooser(sendIntent, null))
        }
      }
    }
  }
}
