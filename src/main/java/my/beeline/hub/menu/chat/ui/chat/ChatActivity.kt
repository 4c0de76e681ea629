/*
 * Hosts the online chat screen. It first forces the chat startup initialization, then inflates the
 * layout with its toolbar. On first creation only, it adds a chat fragment that carries the
 * "MESSAGE" intent extra and logs an "open_chatbot" analytics event.
 */
package my.beeline.hub.menu.chat.ui.chat

import analytics.ChatBot
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.menu.chat.ui.chat.ChatFragment
import databinding.ActivityChatBinding
import kz.brivarix.odp.R
import org.koin.android.ext.android.inject
import startup.ChatStartup

class ChatActivity : BaseActivity() {

    lateinit var binding: ActivityChatBinding

    val chatBot by inject<ChatBot>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Принудительная ленивая инициализация до построения экрана
        ChatStartup.initialization.value

        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra may be absent, in which case the fragment's bundle holds a null "MESSAGE".
        val message = intent.getStringExtra("MESSAGE")

        val fragment = ChatFragment().apply {
            arguments = bundleOf("MESSAGE" to message)
        }
        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.fragment_container, fragment)
            }
        }

        binding.toolbar.apply {
            title = "Онлайн-чат"
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        // Аналитика
        if (savedInstanceState == null) {
            chatBot.createEvent(Bundle(), "open_chatbot")
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
