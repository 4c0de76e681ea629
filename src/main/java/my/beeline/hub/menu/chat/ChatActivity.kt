/*
 * Hosts the chat screen: it triggers chat setup, inflates the layout, passes the intent's message
 * extra to a new chat fragment, attaches that fragment unless in a test run, and starts the
 * injected presenter.
 */
package my.beeline.hub.menu.chat

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import my.beeline.hub.ui.common.base.BaseActivity
import core.app.common.presentation.ChatPresenter
import my.beeline.hub.menu.chat.ui.chat.ChatFragment
import core.app.common.feature.chat.ViewIds
import core.app.common.feature.chat.setup.ChatInitializer
import kz.brivarix.odp.chat.R
import my.beeline.hub.app.App
import org.koin.android.ext.android.inject

class ChatActivity : BaseActivity() {

    private val chatModel: ChatPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces the lazy chat setup to run before the layout is inflated
        ChatInitializer.initialization.value
        setContentView(R.layout.activity_chat)

        // Null when the intent has no such extra; the null is passed on as is.
        val message = intent.getStringExtra(getMessageKey())
        val fragment = ChatFragment()
        fragment.arguments = Bundle().apply {
            putString(getMessageKey(), message)
        }

        val fragmentManager: FragmentManager = supportFragmentManager

        if (!App.isTestRun()) {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            // This runs on every creation, including recreation, so a restored fragment is
            // replaced by a fresh one.
            transaction.replace(R.id.fragment_container, fragment)
            transaction.commit()
        }


        // Close the screen on toolbar navigation
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        chatModel.start()
    }

    companion object {

        /**
         * One key serves both the intent extra and the fragment argument.
         */
        @JvmStatic
        fun getMessageKey() = "MESSAGE"
    }

}
