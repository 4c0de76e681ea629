/*
 * Renders a ConfirmDialogBody into a header, icon, title, content and up to three action views,
 * and reports the chosen action to the target fragment through onActivityResult. The caller sets
 * body before the view is created. Each action calls finishWithResult, which sends RESULT_OK and
 * then dismisses. Because every dismissal also runs onDismiss, the target receives the OK result
 * first, followed by a RESULT_CANCELED with an empty intent.
 */
package ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import my.beeline.hub.analytics.ConfirmAnalytics
import my.beeline.hub.R
import my.beeline.hub.data.models.offers.ConfirmDialogBody
import my.beeline.hub.databinding.DialogConfirmBinding

@OptIn(KoinInternalApi::class)
class ConfirmBodyDialog : DialogFragment() {

  /**
   * Bound from the view returned by onCreateView, so it is usable only from onViewCreated onward.
   */
  val binding by viewBinding(DialogConfirmBinding::bind)

  /**
   * Must be set before onViewCreated; if it is null, the layout keeps its defaults, but the
   * listeners and analytics still run.
   */
  var body: ConfirmDialogBody? = null
  /**
   * Resolved from the Koin scope the first time it is read in onViewCreated.
   */
  val changePasswordScreens: Lazy<ConfirmAnalytics> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoinScope().get(ConfirmAnalytics::class, null, null)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Inflated without a parent; the size comes from the window layout that onStart sets.
    return inflater.inflate(R.layout.dialog_confirm, null, false)
  }

  override fun onStart() {
    super.onStart()
    val dialog = dialog ?: return
    // The dialog spans the full width and wraps its content height.
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    val intent = Intent()
    // Runs on every dismissal, including right after finishWithResult.
    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, intent)
  }

  @Suppress("ComplexMethod")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Action ids are 0 for main, 1 for secondary and 2 for the footer.
    binding.btnConfirmMain.setOnClickListener {
      finishWithResult(0)
    }
    binding.btnConfirmSecondary.setOnClickListener {
      finishWithResult(1)
    }
    binding.tvConfirmFooter.setOnClickListener {
      finishWithResult(2)
    }

    // Null parts are hidden with GONE; a button with a null actionText is labelled with the title
    // instead.
    body?.let { body ->
      val dialogHeader = body.header
      binding.headerTv.text = dialogHeader
      binding.headerTv.visibility = if (body.header == null) View.GONE else View.VISIBLE

      binding.iconIdIv.setImageResource(body.iconResId)
      binding.titleTv.text = body.title

      val dialogBody = body.content
      binding.contentTv.text = dialogBody
      binding.contentTv.visibility = if (body.content == null) View.GONE else View.VISIBLE

      binding.btnConfirmMain.text = body.actionMain?.actionText ?: body.title
      binding.btnConfirmMain.visibility = if (body.actionMain == null) View.GONE else View.VISIBLE

      binding.btnConfirmSecondary.text = body.actionSecondary?.actionText ?: body.title
      binding.btnConfirmSecondary.visibility = if (body.actionSecondary == null) View.GONE else View.VISIBLE

      binding.tvConfirmFooter.text = body.actionFooter?.actionText ?: body.title
      binding.tvConfirmFooter.visibility = if (body.actionFooter == null) View.GONE else View.VISIBLE
    }
    // Reported each time the view is created.
    changePasswordScreens.value.reportCurrentScreen()
  }

  /**
   * If body is unset, the dialog type extra is put as null.
   */
  fun finishWithResult(actionId: Int) {
    val intent = Intent()
    intent.putExtra(INTENT_ACTION_ID_KEY, actionId)
    intent.putExtra(INTENT_DIALOG_TYPE_KEY, body?.dialogMode)
    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    dismiss()
  }

  companion object {
    const val INTENT_ACTION_ID_KEY: String = "KEY_INTENT_ACTION_ID"
    const val INTENT_DIALOG_TYPE_KEY: String = "KEY_INTENT_DIALOG_TYPE"
  }
}
