/*
 * Binds a NotificationModel into a card view with status text, an optional tinted click indicator,
 * an optional status image, and a horizontal gradient background built from the model's colours.
 * Each colour is parsed separately; a parse failure is logged and only that step is skipped, so
 * the recycled view keeps whatever that step set before. The account screen is injected lazily
 * through Koin and supplies the data for an analytics event sent during binding.
 */
package app.dashboard.viewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.display.DisplayItem
import app.display.DisplayViewHolder
import logging.AppLogger
import app.screens3.AccountScreen
import coil.load
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationViewHolder :
    DisplayViewHolder, KoinComponent {
  /**
   * statusImageResource of -1 means no drawable resource, which makes statusImageUrl the image
   * source.
   */
  data class NotificationModel(
    val id: String = "",
    val status: String = "",
    val statusImageUrl: String? = "",
    val statusBackgroundColor: String = "#00000000",
    val statusTextColor: String = "#33333333",
    val isClickable: Boolean = true,
    val statusImageResource: Int = -1,
    val url: String = "",
  ) : DisplayItem() {
    var clickHandler: NotificationText? = null
  }

  internal val viewModel: AccountScreen by inject()

  constructor(containerView: View) : super(containerView)

  override fun bind(position: Int, item: Any) {
    if (item !is NotificationModel) return
    // Views are looked up on every bind, and the non-null assertions throw if the inflated layout
    // lacks any of them.
    val status = containerView.findViewById<TextView>(2131363475)!!
    val image = containerView.findViewById<ImageView>(2131362692)!!
    val container = containerView.findViewById<CardView>(2131362241)!!
    status.text = item.status
    // Clickable items show a fixed indicator drawable tinted with the text colour; if the colour
    // fails to parse, the indicator is still shown, untinted.
    if (item.isClickable) {
      image.setImageResource(2131231167)
      image.visibility = 0
      try {
        image.drawable.setTint(Color.parseColor(item.statusTextColor))
      } catch (e: Exception) {
        AppLogger.d("color = ${item.statusTextColor} : parse exception")
      }
    } else {
      image.visibility = 8
    }

    val analyticsProvider = viewModel
    // The event fires only when the item URL contains the fixed top-up link.
    if (analyticsProvider.preferences.isFttb && item.url.contains("https://short.example/topup")) {
      val account = analyticsProvider.phone
      // The event carries the account phone and sub-account as its two parameters.
      val account2 = "account" to account
      val subaccount = "subaccount" to analyticsProvider.subAccount
      analyticsProvider.trackEvent("fix_payment_red_notiff_showed",
          mapOf(account2, subaccount))
    }
    itemView.visibility = 0
    // The listener is set whether or not the item is clickable, and does nothing when no handler
    // was attached.
    container.setOnClickListener { item.clickHandler?.invoke() }
    val imageView = containerView.findViewById<ImageView>(2131362713)!!
    // The status image is shown when either an image URL or a drawable resource is set
    if ((item.statusImageUrl == null || item.statusImageUrl.isBlank()) && item.statusImageResource == -1) {
      imageView.visibility = 8
    } else {
      imageView.visibility = 0
      // When both a resource and a URL are set, the resource wins and the URL is not loaded.
      if (item.statusImageResource == -1) {
        imageView.load(item.statusImageUrl) {
          crossfade(true)
        }
      } else {
        imageView.setImageResource(item.statusImageResource)
      }
    }
    try {
      // Builds the gradient start by putting alpha CC in front of the colour digits, e.g.
      // "#DEECF6" becomes "#CCDEECF6". For an eight-digit input the existing alpha digits are
      // replaced.
      val substring = item.statusBackgroundColor.substring(1).takeLast(6)
      val tmpString = "#CC$substring"
      val backgroundView = containerView.findViewById<CardView>(2131362241)!!
      val tmpObject = intArrayOf(Color.parseColor(tmpString), Color.parseColor(item.statusBackgroundColor))
      // RIGHT_LEFT puts the first colour at the right edge, so for "#DEECF6" the right end is
      // "#CCDEECF6" and the left end is the original colour.
      val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, tmpObject)
      gradientDrawable.setCornerRadius(24.0f)
      backgroundView.setBackground(gradientDrawable)
      backgroundView.setCardElevation(4.0f)
    } catch (e: Exception) {
      AppLogger.d("color = ${item.statusBackgroundColor} : parse exception")
    }

    try {
      // A failed parse here leaves the text colour from the previous bind.
      containerView.findViewById<TextView>(2131363475)!!.setTextColor(Color.parseColor(item.statusTextColor))
    } catch (e: Exception) {
      AppLogger.d("color = ${item.statusTextColor} : parse exception")
    }
  }

  companion object {
    /**
     * View-type key under which this holder is registered; it is 0.
     */
    public const val VIEW_TYPE: Int = 0
  }
}
