/*
 * Shows a ConfirmDialogRequest on a card with two buttons and delivers a ConfirmDialogResponse to
 * the fragment in the activity's fragment_container. The caller sets request before the view is
 * created. onCreateView builds the binding by hand, onViewCreated applies the cancel flags and
 * texts, and sendResponse finds the receiver and dismisses. The positive button sends POSITIVE;
 * the negative button and some cancels send CLOSE_ACTIVITY.
 */
package ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding2.CardButtonsBinding
import app.phone.DialogAction
import com.google.android.material.button.MaterialButton
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.ConfirmDialogRequest
import my.beeline.hub.data.models.velviVia.ConfirmDialogResponse

class ConfirmDialog : DialogFragment() {

  private lateinit var binding: CardButtonsBinding
  var request: ConfirmDialogRequest? = null
  var listener: ConfirmDialogInterface? = null
  /**
   * Set by the key listener when Back is released, so onCancel can tell a Back cancel from an
   * outside tap.
   */
  private var cancelledByBack = false

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    val request = request ?: return
    // When touch-outside cancel is allowed, only a Back cancel responds: an outside tap returns
    // here, while Back, or any cancel when the flag is false, sends CLOSE_ACTIVITY.
    if (request.isCanceledOnTouchOutside && !cancelledByBack) return
    val response = ConfirmDialogResponse(actionResponseCode = DialogAction.CLOSE_ACTIVITY)
    sendResponse(response)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val root = inflater.inflate(R.layout.dialog_confirm_pay, null, false)
    // Looks up a required child view, failing the same way generated view bindings do
    fun findRequired(id: Int): View = ViewBindings.findChildViewById(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    val primaryButton = findRequired(R.id.action_positive) as MaterialButton
    val secondaryButton = findRequired(R.id.action_negative) as MaterialButton
    val headingText = findRequired(R.id.description_tv) as TextView
    val subText = findRequired(R.id.title_tv) as TextView
    val binding = CardButtonsBinding(
        root as CardView,
        primaryButton,
        secondaryButton,
        headingText,
        subText,
    )
    // Kept in the field so onViewCreated can reach the views.
    this.binding = binding
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val request = request

    if (request != null) {
      // Without a request, the dialog's default cancel behaviour stays.
      dialog?.setCanceledOnTouchOutside(request.isCanceledOnTouchOutside)
      isCancelable = request.isCancelable
    }
    // Returns false so Back still reaches the default handling, which then cancels and calls
    // onCancel.
    dialog?.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) cancelledByBack = true
      false
    }

    binding.primaryButton.setOnClickListener {
      sendResponse(ConfirmDialogResponse(actionResponseCode = DialogAction.POSITIVE))
    }

    val negativeListener = View.OnClickListener {
      sendResponse(ConfirmDialogResponse(actionResponseCode = DialogAction.CLOSE_ACTIVITY))
    }
    binding.secondaryButton.setOnClickListener(negativeListener)

    if (request != null) {
      // The request's title goes to subtitleView and its description to titleView.
      binding.subtitleView.text = request.title
      binding.titleView.text = request.description
      binding.primaryButton.text = request.actionPositiveText
      binding.secondaryButton.text = request.actionNegativeText
    }
  }

  /**
   * The receiver is always looked up again in fragment_container, replacing whatever listener was
   * set. If there is no activity, or the fragment does not implement the interface, the cast
   * throws and the catch only dismisses, so no response is delivered.
   */
  fun sendResponse(response: ConfirmDialogResponse) {
    try {
      val listener = activity?.supportFragmentManager
          ?.findFragmentById(R.id.fragment_container) as ConfirmDialogInterface
      this.listener = listener
      listener.onConfirmResult(response)
      dismiss()
    } catch (e: Exception) {
      dismiss()
    }
  }

  interface ConfirmDialogInterface {
    fun onConfirmResult(confirmDialogResponse: ConfirmDialogResponse)
  }
}
