/*
 * Binds rows of the delivery-types list adapter and of a header adapter inside a bare FrameLayout,
 * then reads back what reaches their text views. A single test covers both. It binds position 1 of
 * a two-item list, checks its two texts, clicks the row and checks that the clicked item reached
 * the listener. It then binds a header and checks its text and gravity.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import android.app.Application
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.DeliveryType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryTypesAdapterTest {
    /**
     * Only a parent for inflating the row layouts; it is never measured or laid out.
     */
    private val parent = FrameLayout(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun buyNumberRowsShowTheirTextsAndAClickedDeliveryTypeIsHandedOn() {
        val courier = DeliveryType("COURIER", "Brought to your door", "Courier")
        val clicked = mutableListOf<DeliveryType>()
        val adapter = DeliveryTypesAdapter().apply {
            setOnItemClickListener { clicked += it }
            submitList(listOf(DeliveryType("PICKUP", "At an office", "Pickup"), courier))
        }
        // Position 1 is the second submitted item, the courier, so the texts checked next come
        // from it.
        val holder = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        // The type's title goes to the subtitle line and its text to the title line.
        assertEquals("Courier", holder.view.findViewById<TextView>(R.id.subtitleView)!!.text.toString())
        assertEquals("Brought to your door", holder.view.findViewById<TextView>(R.id.titleView)!!.text.toString())
        holder.view.performClick()
        // Comparing whole lists also proves the listener fired exactly once.
        assertEquals(listOf(courier), clicked)

        val header = HeaderAdapter("Delivery", Gravity.CENTER)
        val headerView = header.onCreateViewHolder(parent, 0).also { header.onBindViewHolder(it, 0) }.itemView
        val title = headerView.findViewById<TextView>(R.id.textView)!!
        // Text and gravity are compared as one pair, so a failure reports both values at once.
        assertEquals("Delivery" to Gravity.CENTER, title.text.toString() to title.gravity)
    }
}
