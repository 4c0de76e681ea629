package ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.binding2.ConfirmBodyBinding
import app.callbacks4.NoOpCallbacks
import app.misc.UiHelpers
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.screens3.ChangePasswordScreens
import app.ui.AppUtils
import com.google.android.material.button.MaterialButton
import my.beeline.hub.R
import my.beeline.hub.data.models.offers.ConfirmDialogBody

@OptIn(KoinInternalApi::class)
class ConfirmBodyDialog : DialogFragment() {

  /**
   * The binding is tied to the view lifecycle and built lazily from requireView, so it is only
   * usable between onViewCreated and view destruction.
   */
  val binding by AppUtils.viewLifecycleProperty(
      this,
      { fragment: Fragment ->
        val view = fragment.requireView()
        // Looks up a required child view, failing the same way generated view bindings do
        fun findRequired(id: Int): View = UiHelpers.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(id)))
        val primaryButton = findRequired(R.id.action_positive) as MaterialButton
        val secondaryButton = findRequired(R.id.action_negative) as MaterialButton
        val contentView = findRequired(R.id.content_tv) as TextView
        val headerView = findRequired(R.id.header_tv) as TextView
        val iconView = findRequired(R.id.icon_iv) as ImageView
        val titleView = findRequired(R.id.title_tv) as TextView
        val footerView = findRequired(R.id.action_footer) as TextView
        // Checks that the root is a LinearLayout, failing with a cast error otherwise.
        view as LinearLayout
        ConfirmBodyBinding(
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            contentView = contentView,
            headerView = headerView,
            iconView = iconView,
            titleView = titleView,
            footerView = footerView,
        )
      },
      NoOpCallbacks.EMPTY,
  )

  var body: ConfirmDialogBody? = null
  /**
   * Resolved on first use from the Koin scope of this fragment.
   */
  val changePasswordScreens: Lazy<ChangePasswordScreens> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoinScope().get(ChangePasswordScreens::class, null, null)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Inflated without a parent because the dialog window supplies it.
    return inflater.inflate(R.layout.dialog_confirm, null, false)
  }

  override fun onStart() {
    super.onStart()
    val dialog = dialog ?: return
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    val intent = Intent()
    // Every dismiss reports RESULT_CANCELED, including after a button click, so the target gets OK
    // first and then CANCELED.
    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, intent)
  }

  @Suppress("ComplexMethod")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.primaryButton.setOnClickListener {
      // Action ids are 0 for the primary button, 1 for the secondary and 2 for the footer.
      finishWithResult(0)
    }
    binding.secondaryButton.setOnClickListener {
      finishWithResult(1)
    }
    binding.footerView.setOnClickListener {
      finishWithResult(2)
    }

    body?.let { body ->
      val dialogHeader = body.header
      binding.headerView.text = dialogHeader
      // Optional parts are hidden when their field is null so no empty row shows.
      binding.headerView.visibility = if (body.header == null) View.GONE else View.VISIBLE

      binding.iconView.setImageResource(body.iconResId)
      binding.titleView.text = body.title

      val dialogBody = body.content
      binding.contentView.text = dialogBody
      binding.contentView.visibility = if (body.content == null) View.GONE else View.VISIBLE

      // A button falls back to the title text, but is hidden anyway when its action is null.
      binding.primaryButton.text = body.actionMain?.actionText ?: body.title
      binding.primaryButton.visibility = if (body.actionMain == null) View.GONE else View.VISIBLE

      binding.secondaryButton.text = body.actionSecondary?.actionText ?: body.title
      binding.secondaryButton.visibility = if (body.actionSecondary == null) View.GONE else View.VISIBLE

      binding.footerView.text = body.actionFooter?.actionText ?: body.title
      binding.footerView.visibility = if (body.actionFooter == null) View.GONE else View.VISIBLE
    }
    // Runs on every view creation, even when body is null.
    changePasswordScreens.value.exitByNumber()
  }

  private fun finishWithResult(actionId: Int) {
    val intent = Intent()
    intent.putExtra(INTENT_ACTION_ID_KEY, actionId)
    // dialogMode is null when no body was set.
    intent.putExtra(INTENT_DIALOG_TYPE_KEY, body?.dialogMode)
    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    dismiss()
  }

  companion object {
    const val INTENT_ACTION_ID_KEY: String = "KEY_INTENT_ACTION_ID"
    const val INTENT_DIALOG_TYPE_KEY: String = "KEY_INTENT_DIALOG_TYPE"
  }
}
