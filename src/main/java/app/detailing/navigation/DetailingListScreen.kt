/*
 * Describes a navigation target that opens DetailingListActivity with the DisplayItem entries of
 * its list.
 */
package app.detailing.navigation

import android.content.Context
import android.content.Intent
import navigation4.Screen
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.detailz.pager._new.detailing.list.DetailingListActivity

public class DetailingListScreen(
    private val detailingItems: ArrayList<Any>
) : Screen {

    override fun createIntent(context: Context): Intent {
        // The activity takes its items from this static field
        return DetailingListActivity.getIntent(context, detailingItems.filterIsInstance<DisplayItem>())
    }

    override fun getScreenName(): String {
        return DetailingListScreen::class.java.name
    }
}
