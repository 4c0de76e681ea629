/*
 * Opens the news feed as an activity through an explicit intent and reports a screen name derived
 * from this class.
 */
package feature.newsfeed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.feature.newsfeed.presentation.NewsFeedActivity
import navigation4.Screen

class NewsFeedScreen : Screen {
    override fun createIntent(context: Context) = Intent(context, NewsFeedActivity::class.java)
    /**
     * Because the fully qualified class name is used, moving or renaming this class changes the
     * reported screen name.
     */
    override fun getScreenName(): String = NewsFeedScreen::class.java.name
    /**
     * This screen supplies no fragment; it is opened through the activity intent.
     */
    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? {
        return null
    }
}
