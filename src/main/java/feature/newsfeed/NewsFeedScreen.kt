package feature.newsfeed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import my.beeline.hub.feature.newsfeed.presentation.NewsFeedActivity
import app.navigation.Screen

class NewsFeedScreen : Screen {
    override fun createIntent(context: Context) = Intent(context, NewsFeedActivity::class.java)
    override fun name(): String = NewsFeedScreen::class.java.name
    /**
     * Preparation on the fragment manager still runs, but this screen supplies no fragment; it is
     * opened through the activity intent.
     */
    override fun createFragment(fm: FragmentManager): Fragment? {
        super.prepare(fm)
        return null
    }
}
