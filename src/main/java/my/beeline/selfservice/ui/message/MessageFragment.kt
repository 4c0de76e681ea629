/*
 * Shows a status screen built from a MessageScreen, with an icon, a heading, body text and action
 * buttons. The factory functions store their inputs in the arguments, onViewCreated reads them
 * back into the internal fields, and initView then turns known resource keys in the icon, title
 * and message into local drawables and strings, showing any other value as given. Each button
 * click goes to both optional listeners: Listener receives the screen content, and Listener2
 * receives the identification flag, the transaction id and the action name. Listeners live only in
 * fields, not in the arguments, so a recreated fragment has none until the host sets them again.
 */
package my.beeline.selfservice.ui.message

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import app.phone.observeLifecycle
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentMessageBinding
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.getButton

class MessageFragment : BaseFragment() {

    /**
     * Null until onViewCreated has read the arguments.
     */
    internal var screenContent: MessageScreen? = null

    /**
     * Bundle.getBoolean returns false for a missing key, so after onViewCreated this is false
     * rather than null for a fragment made by newInstance.
     */
    internal var isIdentified: Boolean? = null
    internal var transactionId: String? = null
    internal var actionName: String? = null

    /**
     * Renames the property's JVM setter, because the explicit setListener(Listener) below would
     * otherwise have the same JVM signature.
     */
    @set:JvmName("setListenerValue")
    var listener: Listener? = null
    internal var listener2: Listener2? = null

    private var binding by observeLifecycle<FragmentMessageBinding>()

    private fun initIcon() {
        // Besides plain keys, several link-shaped values are matched here as keys and show the
        // failed drawable instead of being loaded as images.
        screenContent?.icon.also {
            when (it) {
                "successful.icon",
                "successful",
                "identification.successful.icon" -> {
                    binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.v_successful_24dp))
                }
                "identification.doc.successful.icon" -> {
                    binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.v_doc_successful_24dp))
                }
                "in_progress",
                "progress.iconurl",
                -> {
                    showProgress()
                }
                "failed",
                "identification.doc.unsuccessful.icon",
                "identification.unsuccessful.icon",
                "https://bee.gg/start",
                "https://bee.gg/retry",
                "https://bee.gg/profile",
                "checking.did.not.passed",
                "https://bee.gg/back" -> {
                    binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.v_failed_24dp))
                }
                "doc.scan.start.icon" -> {
                    binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.v_add_20dp))
                }
                "registration.start.icon" -> {
                    binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.web_icons))
                }
                else -> {
                    // Any other value is loaded as an image URL
                    binding.icon.load(screenContent?.icon)
                }
            }
        }
    }

    private fun initView() {
        initIcon()

        // Known title keys become local strings, any other title is used as given, and a null
        // title falls back to common_error.
        val subtitle = when (screenContent?.title) {
            "identification.doc.unsuccessful.title" -> getString(R.string.linkIdDocIdentificationUnsuccessfulTitle)
            "identification.doc.successful.title" -> getString(R.string.linkIdDocIdentificationSuccessfulTitle)
            "doc.scan.start.title" -> getString(R.string.linkIdValvoNoStartTitle)
            "registration.start.title" -> getString(R.string.linkIdRegistrationStartTitle)
            "number_not_portable.title" -> getString(R.string.mnp_cannot_transfer_title)
            "mnp.portation_sucessful.title" -> getString(R.string.mnp_delivery_requested_success_title)
            "mnp.process_in_progress.title" -> getString(R.string.mnp_checking_title)
            "mnp.process.task.failed.retry.title" -> getString(R.string.mnp_error_in_documents_title)
            "mnp.delivery_requested.success.title" -> getString(R.string.mnp_request_sent_success_title)
            else -> screenContent?.title ?: getString(R.string.common_error)
        }

        // The two-argument fromHtml needs API 24 and newer, and older devices use the deprecated
        // form. Text is always parsed as HTML, so plain text shows unchanged while tags become
        // styling; for example, "<b>Done</b>" shows a bold "Done".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.message.setText(Html.fromHtml(subtitle, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        } else {
            @Suppress("DEPRECATION")
            binding.message.setText(Html.fromHtml(subtitle), TextView.BufferType.SPANNABLE)
        }

        // The message goes into the title view through the same key mapping; a null message leaves
        // the title empty.
        binding.title.text = when (screenContent?.message) {
            "doc.scan.start.message" -> getString(R.string.linkIdValvoNoStartMessage)
            "identification.doc.successful.message" -> getString(R.string.linkIdDocIdentificationSuccessfulMessage)
            "registration.start.message" -> getString(R.string.linkIdRegistrationStartMessage)
            "portation_sucessful.text" -> getString(R.string.number_not_portable_text)
            "mnp.process_in_progress.text" -> getString(R.string.mnp_checking_text)
            "mnp.process.task.failed.retry.text" -> getString(R.string.mnp_error_in_documents_text)
            "mnp.delivery_requested.success.text" -> getString(R.string.mnp_request_sent_success_text)
            else -> screenContent?.message
        }

        // Starts from an empty list, so only this screen's actions appear.
        binding.buttonsList.removeAllViews()
        screenContent?.actions?.forEach { action ->
            val button = getButton(action, binding.buttonsList) {
                listener?.handleAction(it, screenContent)
                listener2?.handleAction(it, isIdentified, transactionId, actionName)
            }
            button?.also { binding.buttonsList.addView(button) }
        }
    }

    private fun showProgress() {
        binding.icon.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before initView, which depends on screenContent and the
        // listener context fields.
        arguments?.apply {
            screenContent = getParcelable(SCREEN_CONTENT)
            isIdentified = getBoolean(IS_IDENTIFIED)
            transactionId = getString(TRANSACTION_ID)
            actionName = getString(ACTION_NAME)
        }
        initView()
    }

    /**
     * The explicit setter that the JvmName rename above leaves room for.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setListener2(listener: Listener2) {
        this.listener2 = listener
    }

    /**
     * Binds right here rather than in onViewCreated, so binding is ready before initView runs; the
     * ConstraintLayout return type is the type of the binding's root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        val fragmentBinding = FragmentMessageBinding.bind(inflater.inflate(R.layout.fragment_message, container, false))
        binding = fragmentBinding
        return fragmentBinding.root
    }

    /**
     * Receives the clicked action together with the whole screen it came from.
     */
    interface Listener {
        fun handleAction(action: ActionButton, screenContent: MessageScreen?)
    }

    /**
     * Receives the clicked action together with the context values passed to
     * newInstanceFromContainerActivity.
     */
    interface Listener2 {
        fun handleAction(action: ActionButton, isIdentified: Boolean?, transactionId: String?, actionName: String?)
    }

    companion object {

        const val SCREEN_CONTENT = "screenContent"
        const val IS_IDENTIFIED = "isIdentified"
        const val TRANSACTION_ID = "transactionId"
        const val ACTION_NAME = "actionName"

        /**
         * Stores only the screen, so after onViewCreated isIdentified is false and transactionId
         * and actionName are null.
         */
        fun newInstance(screen: MessageScreen): MessageFragment {
            return MessageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SCREEN_CONTENT, screen)
                }
            }
        }

        /**
         * Used when the caller needs Listener2 to get the identification flag, the transaction id
         * and the action name back with each click.
         */
        fun newInstanceFromContainerActivity(
            screen: MessageScreen,
            isIdentified: Boolean,
            transactionId: String,
            actionName: String?,
        ): MessageFragment {
            return MessageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SCREEN_CONTENT, screen)
                    putBoolean(IS_IDENTIFIED, isIdentified)
                    putString(TRANSACTION_ID, transactionId)
                    // A null actionName is stored as null and read back as null.
                    putString(ACTION_NAME, actionName)
                }
            }
        }
    }
}
