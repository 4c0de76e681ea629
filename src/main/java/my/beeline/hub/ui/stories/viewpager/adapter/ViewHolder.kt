/*
 * Holds the views of one story page, looked up once by id from the inflated layout, plus a
 * StoriesAnalytics instance that Koin injects lazily on first access. The !! makes construction
 * fail at once if the layout lacks any of the five ids.
 */
package my.beeline.hub.ui.stories.viewpager.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.stories.R
import my.beeline.hub.ui.stories.ui.StoriesAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ViewHolder(val itemView: View) : KoinComponent {

    val analytics: StoriesAnalytics by inject()

    val backgroundImage: ImageView = itemView.findViewById<ImageView>(R.id.storyBackground)!!
    val foregroundImage: ImageView = itemView.findViewById<ImageView>(R.id.storyForeground)!!
    val titleView: TextView = itemView.findViewById<TextView>(R.id.title)!!
    val subtitleView: TextView = itemView.findViewById<TextView>(R.id.subtitle)!!
    val buttonsList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvButtons)!!
}
