package decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.ui.common.views.StickHeaderItemDecoration

/**
 * Keeps the header of the topmost visible section drawn at the top of the list: the header row is
 * made by the list's own adapter for the header's position and filled by [HeaderAdapter.bindHeader];
 * the next section's header pushes it up as it arrives. The drawing is [StickHeaderItemDecoration]'s;
 * this form only takes its sections from a [HeaderAdapter] set after construction.
 */
class StickyHeaderDecoration private constructor(
    private val sections: Sections
) : StickHeaderItemDecoration(sections) {

    constructor() : this(Sections())

    interface HeaderAdapter {
        fun bindHeader(view: View?, position: Int)
        fun findHeaderPosition(pos: Int): Int
        fun isHeaderPosition(pos: Int): Boolean
    }

    var headerAdapter: HeaderAdapter?
        get() = sections.headers
        set(value) {
            sections.headers = value
        }

    override fun createHeader(parent: RecyclerView, headerPosition: Int): View? {
        val adapter = parent.adapter ?: return null
        return adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition)).itemView
    }

    /** The [HeaderAdapter] seen as the base's listener; no header is drawn while none is set. */
    private class Sections : StickyHeaderInterface {
        var headers: HeaderAdapter? = null

        override fun getHeaderPositionForItem(itemPosition: Int): Int {
            val headers = headers ?: return -1
            val headerPosition = headers.findHeaderPosition(itemPosition)
            return if (headers.isHeaderPosition(headerPosition)) headerPosition else -1
        }

        /** Not read: the header row comes from the list's adapter ([createHeader]). */
        override fun getHeaderLayout(headerPosition: Int): Int = 0

        override fun bindHeaderData(header: View?, headerPosition: Int) {
            headers?.bindHeader(header, headerPosition)
        }

        override fun isHeader(itemPosition: Int): Boolean = headers?.isHeaderPosition(itemPosition) == true
    }
}
