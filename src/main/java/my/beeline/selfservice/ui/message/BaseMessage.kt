/*
 * Shows a message screen taken from the fragment arguments: an icon, a heading, a body text and a
 * column of action buttons. The screen content is read lazily under SCREEN_CONTENT, and the view
 * binding is assigned in onViewCreated, so initView, which callers run with their own click
 * handler, must come after that. initIcon turns known keys into local drawables or a progress bar,
 * and a title that looks like markup is rendered in a WebView. generateDeepLink joins one action's
 * URL with the remaining actions, encoded as URL-safe Base64 JSON.
 */
package my.beeline.selfservice.ui.message

import android.graphics.Color
import android.util.Base64
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import app.phone.observeLifecycle
import com.google.gson.Gson
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.getActionButton
import my.beeline.selfservice.databinding.FragmentMessageBinding
import java.util.regex.Pattern

open class BaseMessage : BaseFragment() {

    /**
     * Read once, on first access; null when there are no arguments or no entry, in which case
     * initView shows the common error text and no buttons.
     */
    val screenContent: MessageScreen? by lazy {
        arguments?.getParcelable(SCREEN_CONTENT)
    }

    /**
     * Assigned in onViewCreated; every view method in this class reads it, so none may run
     * earlier.
     */
    private var binding by observeLifecycle<FragmentMessageBinding>()

    private fun initIcon() {
        // A null icon falls through to the else branch.
        screenContent?.icon.also {
            when (it) {
                "successful" -> {
                    binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.v_successful_24dp))
                }
                "in_progress", "progress.iconurl" -> {
                    showProgress()
                }
                "failed" -> {
                    binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.v_failed_24dp))
                }
                "verification" -> {
                    binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.v_verification_content_24dp))
                }
                "doc.scan.start.icon" -> {
                    binding.icon.setImageDrawable(requireContext().getDrawable(R.drawable.v_add_20dp))
                }
                else -> {
                    // Any other value is loaded as an image URL
                    binding.icon.load(screenContent?.icon)
                }
            }
        }
    }

    /**
     * True only when the whole text matches: it starts with '<', ends with '>', has at least one
     * character between them and no line break, since '.' skips those. For example, "<b>Done</b>"
     * gives true and "Done <b>" gives false.
     */
    private fun isHTML(text: String): Boolean {
        val pattern = Pattern.compile("<.+?>")
        return pattern.matcher(text).matches()
    }

    /**
     * Hides every native view and renders the markup on a transparent background, so the
     * fragment's own backdrop shows through.
     */
    private fun setWebView(data: String) {
        binding.title.visibility = View.GONE
        binding.message.visibility = View.GONE
        binding.icon.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", null)
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun showProgress() {
        binding.icon.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Gson writes a null list as "null", so the bare URL comes back, but an empty list becomes
     * "[]" and is still appended; NO_WRAP keeps the code on one line, and URL_SAFE uses '-' and
     * '_' so it can sit in a query.
     */
    fun generateDeepLink(firstAction: ActionButton, otherActions: List<ActionButton>?): String? {
        val gsonStr = Gson().toJson(otherActions)
        val b64 = Base64.encodeToString(gsonStr.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
        return if (gsonStr.isEmpty() || gsonStr == "null") firstAction.url else "${firstAction.url}?otherActionsEncoded=$b64"
    }

    fun initView(actionClickListener: (action: ActionButton) -> Unit) {
        initIcon()
        // The screen title is shown in the message view and the screen message in the title view.
        val subtitle = if (screenContent?.title == "doc.scan.start.title") {
            getString(R.string.linkIdValvoNoStartTitle)
        } else {
            screenContent?.title ?: getString(R.string.common_error)
        }
        // In the HTML case the message view is hidden, so the text set next stays invisible.
        if (isHTML(subtitle)) setWebView(subtitle)
        binding.message.text = subtitle
        binding.title.text = if (screenContent?.message == "doc.scan.start.message") {
            getString(R.string.linkIdValvoNoStartMessage)
        } else {
            screenContent?.message
        }
        // Cleared first, so calling initView again does not stack buttons.
        binding.buttonsList.removeAllViews()
        screenContent?.actions?.forEach { action ->
            binding.buttonsList.addView(getActionButton(action, binding.buttonsList, actionClickListener))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMessageBinding.bind(view)
    }

    companion object {
        const val SCREEN_CONTENT = "screenContent"
    }
}
