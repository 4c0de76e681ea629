/*
 * Looks up a story slide's views from its inflated root and lazily resolves the stories section
 * from Koin.
 */
package app.stories3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.stories.categories.StoriesSection
import my.beeline.hub.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class StoryViewHolder(val root: View) : KoinComponent {
    /**
     * Resolved on first access, which is the first click's trackEvent, not when the holder is
     * created.
     */
    val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<StoriesSection>() }
    /**
     * The non-null assertions throw at construction if the layout lacks any of these ids.
     */
    val image: ImageView = root.findViewById<ImageView>(R.id.image)!!
    val icon: ImageView = root.findViewById<ImageView>(R.id.icon)!!
    val title: TextView = root.findViewById<TextView>(R.id.title)!!
    val subtitle: TextView = root.findViewById<TextView>(R.id.subtitle)!!
    val list: RecyclerView = root.findViewById<RecyclerView>(R.id.list)!!
}
