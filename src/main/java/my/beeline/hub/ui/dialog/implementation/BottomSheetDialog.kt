/*
 * Shows a bottom sheet built from a DialogBody: a title, content text, an optional icon, grouped
 * action buttons in a RecyclerView, and an online-chat row. The chat row appears only for an
 * ErrorIcon. Tapping an action sends its url to the listener's onResult and closes the sheet. Any
 * other dismissal reaches the listener as onCancel, which the resultDelivered flag decides in
 * onDismiss. Callers create the sheet through newInstance so that body and listener are set before
 * the view is built.
 */
package my.beeline.hub.ui.dialog.implementation

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import my.beeline.hub.analytics.ConfirmAnalytics
import my.beeline.hub.analytics.MessagesAnalytics
import my.beeline.hub.databinding.DialogBottomSheetBinding
import my.beeline.hub.databinding.DialogConfirmBinding
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment
import my.beeline.hub.ui.common.buttons.factory.GroupButtonsViewHolderFactory
import my.beeline.hub.ui.dialog.DialogBody
import my.beeline.hub.ui.dialog.DialogListener
import my.beeline.hub.ui.dialog.ErrorIcon
import my.beeline.hub.utils.TextMeasurementUtils
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class BottomSheetDialog : BaseBottomSheetDialogFragment() {

    lateinit var binding: DialogConfirmBinding

    private val confirmAnalytics: ConfirmAnalytics by inject()
    private val messagesAnalytics: MessagesAnalytics by inject()

    private val router: Router by inject()
    private var mBinding by autoCleaned<DialogBottomSheetBinding>()

    private val onlineChatBotScreenProvider: OnlineChatBotScreenProvider by inject()

    /**
     * Read only in onViewCreated, so it must be set before the view is created. When it is null,
     * the title and content stay empty, the icon and chat row are hidden and no buttons are
     * listed.
     */
    var body: DialogBody? = null
        internal set

    var listener: DialogListener? = null
        internal set

    /**
     * Becomes true once an action button has reported a result, so the dismissal that follows does
     * not also report a cancel.
     */
    var resultDelivered = false
        internal set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate because it has to be in place before the fragment
        // builds its dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DialogBottomSheetBinding.inflate(inflater, container, false)
        // The screen is reported on every view creation, including each time the view is
        // recreated.
        confirmAnalytics.reportCurrentScreen()
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any close that did not come from an action button, while resultDelivered is still false,
        // is reported as a cancel.
        if (!resultDelivered) listener?.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            // вычисление гравитации чтобы не ломаного позиционировать одну строку
            title?.let { t ->
                val contentString = body?.title
                // Measuring waits for the pre-draw pass, when the view has its laid-out width. The
                // listener removes itself first so it runs only once, and returning true lets the
                // frame draw. For example, a title that wraps to 2 lines is centred, while one
                // that wraps to 3 lines is aligned to the start.
                title.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        title.viewTreeObserver?.removeOnPreDrawListener(this)

                        val params = TextMeasurementUtils.TextMeasurementParams.Builder.from(t).build()
                        val linesCount = TextMeasurementUtils.getTextLines(contentString, params)

                        if (linesCount.size <= 2) {
                            t.setGravity(Gravity.CENTER_HORIZONTAL)
                        } else {
                            t.setGravity(Gravity.START)
                        }

                        return true
                    }
                })
            }

            content?.let {  c ->
                val contentString = body?.content
                content.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        content.viewTreeObserver?.removeOnPreDrawListener(this)

                        val params = TextMeasurementUtils.TextMeasurementParams.Builder.from(c).build()
                        val linesCount = TextMeasurementUtils.getTextLines(contentString, params)

                        // Content allows one more line than the title: up to 3 lines are centred
                        // and 4 or more are aligned to the start.
                        if (linesCount.size <= 3) {
                            c.setGravity(Gravity.CENTER_HORIZONTAL)
                        } else {
                            c.setGravity(Gravity.START)
                        }

                        return true
                    }
                })
            }

            // The texts are set here, before the first pre-draw runs. The measurement uses the
            // body strings captured above, not the view's text.
            title.text = body?.title
            content.text = body?.content

            // The steps run in this order: onResult, then the flag, then dismiss. Setting the flag
            // before dismiss means onDismiss already sees it as true and skips onCancel.
            body?.groups?.let { listOfGroupAction ->
                listOfGroupAction.forEach { listOfActions ->
                    listOfActions.actions.forEach { action ->
                        action.action = { url ->
                            listener?.onResult(url)
                            resultDelivered = true
                            dismiss()
                        }
                    }
                }
            }

            // The icon is shown only when it carries a resource id. Otherwise it is removed from
            // the layout.
            if (body?.icon?.id != null) {
                ivIcon.setImageResource(body?.icon!!.id!!)
                ivIcon.visibility = View.VISIBLE
            } else {
                ivIcon.visibility = View.GONE
            }

            chatTitle.text = "Онлайн-чат"
            // opens the online chat screen
            chatLayout.setOnClickListener {
                router.navigateTo(onlineChatBotScreenProvider.getScreen())
            }

            // The analytics event fires each time the chat row is made visible.
            if (body?.icon is ErrorIcon) {
                messagesAnalytics.showChatInDialog()
                chatLayout.visibility = View.VISIBLE
            } else {
                chatLayout.visibility = View.GONE
            }

            // The adapter gets a mutable copy of the groups. The list is empty when either body or
            // groups is null.
            rvButtons.adapter = DisplayAdapter(
                rvButtons,
                GroupButtonsViewHolderFactory(),
                body?.groups.orEmpty().toMutableList(),
            )
        }
    }

    companion object {
        /**
         * Returns a new sheet with body and listener already set, ready to be shown.
         */
        fun newInstance(
            body: DialogBody,
            listener: DialogListener,
        ): BottomSheetDialog {
            return BottomSheetDialog().apply {
                this.body = body
                this.listener = listener
            }
        }
    }
}
