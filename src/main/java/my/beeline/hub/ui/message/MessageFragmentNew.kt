/*
 * Shows a full-screen message built from a DialogBody: title, content, optional icon, optional
 * chat entry and groups of action buttons. getNewInstance sets body and listener before the
 * fragment is shown. onCreateView inflates the layout and reports the screen, then onViewCreated
 * fills the views from body. Every button action is rewired to forward its url to
 * listener.onResult. Title and content alignment is chosen at first draw by measuring how many
 * lines the text wraps to.
 */
package my.beeline.hub.ui.message

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import my.beeline.hub.R
import my.beeline.hub.analytics.ConfirmAnalytics
import my.beeline.hub.analytics.MessagesAnalytics
import my.beeline.hub.custom.CommonItemSpaceDecoration
import my.beeline.hub.data.HistoryClickListener
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.databinding.DialogConfirmBinding
import my.beeline.hub.databinding.DialogFullscreenBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base2.AppFragment
import my.beeline.hub.ui.common.buttons.factory.GroupButtonsViewHolderFactory
import my.beeline.hub.ui.dialog.DialogBody
import my.beeline.hub.ui.dialog.DialogListener
import my.beeline.hub.ui.dialog.ErrorIcon
import my.beeline.hub.utils.TextMeasurementUtils
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class MessageFragmentNew : AppFragment(R.layout.dialog_fullscreen) {

    lateinit var binding: DialogConfirmBinding
    /**
     * These are plain fields, not fragment arguments, so a fragment recreated by the system gets
     * them as null and shows empty views.
     */
    var body: DialogBody? = null
    var listener: DialogListener? = null

    /**
     * Resolved from the fragment's Koin scope on first access; the first reads happen in
     * onCreateView and onViewCreated.
     */
    private val messagesAnalytics: MessagesAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }
    private val confirmAnalytics: ConfirmAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }
    private val authManager: AuthManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }
    private var mBinding by autoCleaned<DialogFullscreenBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogFullscreenBinding.inflate(inflater, container, false)

        // Runs on every view creation, so returning from the back stack reports the screen again.
        confirmAnalytics.reportCurrentScreen()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = mBinding
        // Center short texts, align longer ones to the start
        binding.tvTitle.apply {
            val body2 = body?.title
            // The listener removes itself on its first pre-draw, so it runs once, after layout has
            // given the TextView a width to measure against. A title wrapping to 2 lines is
            // centered, while one wrapping to 3 lines aligns to start. Returning true lets that
            // frame draw.
            viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver?.removeOnPreDrawListener(this)
                    val textMeasurementParams = TextMeasurementUtils.TextMeasurementParams.Builder.from(this@apply).build()
                    val lines = TextMeasurementUtils.getTextLines(body2, textMeasurementParams)
                    if (lines.size <= 2) {
                        gravity = Gravity.CENTER_HORIZONTAL
                    } else {
                        gravity = Gravity.START
                    }
                    return true
                }
            })
        }

        binding.tvContent.apply {
            val body2 = body?.content
            // This uses the same scheme with a 3-line limit: content of 3 lines stays centered,
            // while 4 lines aligns to start.
            viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    viewTreeObserver?.removeOnPreDrawListener(this)
                    val textMeasurementParams = TextMeasurementUtils.TextMeasurementParams.Builder.from(this@apply).build()
                    val lines = TextMeasurementUtils.getTextLines(body2, textMeasurementParams)
                    if (lines.size <= 3) {
                        gravity = Gravity.CENTER_HORIZONTAL
                    } else {
                        gravity = Gravity.START
                    }
                    return true
                }
            })
        }

        // The text is set after the listeners are registered, which is fine because they measure
        // the captured body2 values and only run at draw time.
        binding.tvTitle.text = body?.title
        binding.tvContent.text = body?.content

        // This mutates the models inside body and replaces any existing action, so tapping any
        // button calls listener.onResult with its url. A null listener makes the tap do nothing.
        body?.groups?.forEach { group ->
            group.actions.forEach { model ->
                model.action = { url ->
                    listener?.onResult(url)
                }
            }
        }

        val binding1 = mBinding

        messagesAnalytics.showChatInDialog()

        // The chat entry is visible only for an authorized user whose icon is an ErrorIcon; every
        // other case hides it. showChatInDialog is reported before this check regardless of the
        // outcome.
        if (authManager.isAuthorized()) {
            binding1.chatTitle.text = "Онлайн-чат"
            binding1.chatLayout.setOnClickListener(HistoryClickListener(this, 3))
            if (body?.icon is ErrorIcon) {
                binding1.chatLayout.setVisibility(View.VISIBLE)
            } else {
                binding1.chatLayout.setVisibility(View.GONE)
            }
        } else {
            binding1.chatLayout.setVisibility(View.GONE)
        }

        // A missing icon, or an icon with a null id, hides the image view.
        body?.icon?.id?.let {
            binding.ivIcon.setImageResource(it)
            binding.ivIcon.isVisible = true
        } ?: run {
            binding.ivIcon.isVisible = false
        }

        binding.rvButtons.addItemDecoration(CommonItemSpaceDecoration(12))
        // Groups are copied into a new mutable list, so a null groups gives an empty button list.
        binding.rvButtons.adapter = DisplayAdapter(
            binding.rvButtons,
            GroupButtonsViewHolderFactory(),
            body?.groups.orEmpty().toMutableList()
        )
    }

    companion object {
        /**
         * Use this instead of the constructor so that body and listener are set before
         * onViewCreated reads them.
         */
        fun getNewInstance(body: DialogBody, listener: DialogListener): MessageFragmentNew {
            return MessageFragmentNew().apply {
                this.body = body
                this.listener = listener
            }
        }
    }
}
