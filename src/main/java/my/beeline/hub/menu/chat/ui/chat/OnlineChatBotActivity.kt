/*
 * Full-screen chat host. It reads OnlineChatBotActivityArgs from its launch intent and, on first
 * creation, adds a ChatFragment carrying the same message. It also titles the toolbar, closes on a
 * navigation click and logs the chat opening once.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.base.BaseActivity2
import my.beeline.hub.analytics.MessagesAnalytics
import my.beeline.hub.menu.chat.R
import my.beeline.hub.menu.chat.databinding.OnlineChatBotBinding
import org.koin.android.ext.android.inject

class OnlineChatBotActivity : BaseActivity2() {

    companion object {
        const val defaultIndex = 0

        /**
         * Puts the args under "ARGS", the key the args property reads.
         */
        fun getNewIntent(context: Context, args: OnlineChatBotActivityArgs): Intent =
            Intent(context, OnlineChatBotActivity::class.java).putExtra("ARGS", args)
    }

    private val analytics by inject<MessagesAnalytics>()
    private val args: OnlineChatBotActivityArgs by lazy {
        // Throws if the intent lacks an "ARGS" extra, so launching without getNewIntent fails on
        // first access in onCreate.
        intent.getParcelableExtra<OnlineChatBotActivityArgs>("ARGS")!!
    }

    private lateinit var onlineChatBotBinding: OnlineChatBotBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onlineChatBotBinding = OnlineChatBotBinding.inflate(layoutInflater)
        setContentView(onlineChatBotBinding.root)

        val fragment = ChatFragment().apply {
            arguments = bundleOf("ARGS" to ChatContainerFragmentArgs(args.message))
        }

        // After recreation, the fragment manager restores the previous ChatFragment, so the new
        // instance built above goes unused.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commit()
        }

        onlineChatBotBinding.toolbar.title = "Онлайн-чат"
        onlineChatBotBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Runs only on the first onCreate, so rotation does not log "open_chatbot" again.
        if (savedInstanceState == null) {
            analytics.openChat()
        }
    }
}
