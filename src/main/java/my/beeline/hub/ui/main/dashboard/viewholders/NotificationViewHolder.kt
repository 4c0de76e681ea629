/*
 * Binds a NotificationModel into a card row. It fills the text, shows an arrow tinted with the
 * text color, sets a status icon from a resource or a loaded URL, and draws a gradient background.
 * Each bind also reports an analytics show event with the model's URL and routes card clicks to
 * the model's listener. Colors are parsed with Color.parseColor inside try blocks, so a bad color
 * string is only logged and leaves that view property as it was.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat
import coil.imageLoader
import coil.request.ImageRequest
import my.beeline.hub.R
import my.beeline.hub.analytics.NotificationAnalytics
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject
import timber.log.Timber

class NotificationViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(item: Any, position: Int) {
        // Items of any other type return at once, leaving the recycled views showing their
        // previous bind.
        val notification = item as? NotificationModel ?: return
        val tvStatus = containerView.findViewById<TextView>(R.id.tvStatus)!!
        val ivArrow = containerView.findViewById<ImageView>(R.id.ivArrowRight)!!
        val cardView = containerView.findViewById<CardView>(R.id.cvRoot)!!

        tvStatus.text = notification.status

        if (notification.isClickable) {
            ivArrow.setImageResource(R.drawable.ic_arrow_right_white_24)
            ivArrow.visibility = View.VISIBLE
            // If the color fails to parse, the freshly set arrow drawable keeps no tint from this
            // bind.
            try {
                DrawableCompat.setTint(
                    ivArrow.drawable,
                    Color.parseColor(notification.statusTextColor)
                )
            } catch (e: Exception) {
                Timber.e("color = ${notification.statusTextColor} : parse exception")
            }
        } else {
            ivArrow.visibility = View.GONE
        }

        // This runs on every bind, so a row scrolled back into view reports another show event.
        notificationAnalytics.fixTopUpNotificationShow(notification.url)

        itemView.visibility = View.VISIBLE
        cardView.setOnClickListener {
            clickNotification(notification)
        }
        val imageUrl = notification.statusImageUrl
        val resourceId = notification.statusImageResource
        val ivStatus = containerView.findViewById<ImageView>(R.id.ivStatus)!!
        // A resource id takes precedence over the URL, and -1 means no resource. With an empty URL
        // and -1, the icon is hidden.
        if (!imageUrl.isNullOrBlank() || resourceId != -1) {
            ivStatus.visibility = View.VISIBLE
            if (resourceId == -1)
                // Coil loads the image asynchronously into the view with a crossfade.
                ivStatus.context.imageLoader.enqueue(
                    ImageRequest.Builder(ivStatus.context)
                        .data(imageUrl)
                        .target(ivStatus)
                        .crossfade(true).build()
                )
            else
                ivStatus.setImageResource(resourceId)
        } else {
            ivStatus.visibility = View.GONE
        }

        val backColor = notification.statusBackgroundColor
        try {
            // "#CC" replaces the alpha of the start color. For example, "#DEECF6" gives
            // "#CCDEECF6", so the gradient runs from about 80% opacity to full. A color that
            // already carries alpha, such as "#00000000", has its alpha digits replaced. An
            // unparsable color is logged, and the card keeps its previous background and
            // elevation.
            val backColorGradient = "#CC".plus(backColor.substring(1).takeLast(6))
            cardView.background = GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                intArrayOf(Color.parseColor(backColorGradient), Color.parseColor(backColor))
            ).also { background ->
                background.cornerRadius = 24f
            }
            // Elevation is applied only once both gradient colors have parsed.
            cardView.cardElevation = 4f
        } catch (e: Exception) {
            Timber.e("color = ${backColor} : parse exception")
        }

        val textColor = notification.statusTextColor
        try {
            // tvStatus is looked up again here instead of reusing the earlier reference.
            containerView.findViewById<TextView>(R.id.tvStatus)!!.setTextColor(
                android.graphics.Color.parseColor(textColor)
            ); //The color string, e.g. "#FFFF0000".
        } catch (e: Exception) {
            Timber.e("color = $textColor : parse exception")
        }
    }

    private fun clickNotification(notification: NotificationModel) {
        notification.listener?.onClick(notification)
    }

    /**
     * Injected lazily through Koin on first access during bind.
     */
    private val notificationAnalytics: NotificationAnalytics by inject()

    /**
     * Defaults give a fully transparent background and a semi-transparent text color. An empty
     * statusImageUrl with statusImageResource -1 means no icon.
     */
    data class NotificationModel(
        val id: String = "",
        val status: String = "",
        val statusImageUrl: String = "",
        val statusBackgroundColor: String = "#00000000",
        val statusTextColor: String = "#33333333",
        val isClickable: Boolean = true,
        val statusImageResource: Int = -1,
        val url: String = ""
    ) : DisplayItem() {
        var listener: DisplayOnEventListener? = null

        // Mixes every constructor property with the factor 31, adding statusImageResource as a raw
        // int. The listener is left out, which matches the data class equals.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + statusImageUrl.hashCode()
            result = 31 * result + statusBackgroundColor.hashCode()
            result = 31 * result + statusTextColor.hashCode()
            result = 31 * result + isClickable.hashCode()
            result = 31 * result + statusImageResource
            result = 31 * result + url.hashCode()
            return result
        }
    }
}
