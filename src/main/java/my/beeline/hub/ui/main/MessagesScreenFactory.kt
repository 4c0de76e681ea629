/*
 * Opens MainActivity on the messages entry by putting the MAIN_MESSAGES id under INTENT_TYPE_ID;
 * like the other main screens, its name is its class name and createFragment returns null.
 */
package my.beeline.hub.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.data.MainEnums
import navigation4.Screen

class MessagesScreenFactory : Screen {

    override fun createIntent(context: Context): Intent {
        val bundle = Bundle()
        bundle.putInt("INTENT_TYPE_ID", MainEnums.MAIN_MESSAGES.id)
        return MainActivity.IntentFactory.createIntent(context, bundle)
    }

    override fun getScreenName(): String {
        return javaClass.name
    }

    override fun createFragment(factory: FragmentFactory): Fragment? {
        return null
    }
}
