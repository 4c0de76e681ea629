package app.binding2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of one FTTB price plan card, looked up once by its view holder.
 */
class FttbPlanBinding(
    val priceView: TextView,
    val discountView: TextView,
    val moreIcon: View,
    val moreLayout: View,
    val monthlyPriceView: TextView,
    val speedContainer: View,
    val homeInternetView: TextView,
    val speedValueView: TextView,
    val moreAboutPayView: TextView,
    val amountTotalView: TextView,
    val amountView: TextView,
    val recyclerView: RecyclerView,
    val maxSpeedLabelView: TextView,
    val moreButton: View,
    val nextDateView: TextView,
    val titleView: TextView,
    val firstDivider: View,
    val secondDivider: View,
    val discountLabelView: TextView,
)
