/*
 * Fills an active roaming-balance row in a recycled list. Each bind first hides the balance and
 * infinity views and drops the click listener. Then, only for a RoamingBalanceActiveModel, it sets
 * the name, shows either the balance text or the infinity image, and tints the progress bar with
 * the model's color string. Card clicks go to a Router that is looked up lazily through Koin.
 */
package app.roaming2

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import app.binding2.ActiveRoamingBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import logging.AppLogger
import navigation4.Router
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

class InvitesViewModel(
	containerView: View,
) : DisplayViewHolder(containerView) {

	val binding = ActiveRoamingBinding.bind(containerView)

	/**
	 * Resolved once, on the first click. `this` is the holder itself, so a Koin scope is used only
	 * if the holder implements KoinScopeComponent; otherwise the global Koin container is used.
	 */
	private val viewModel by lazy<Router>(LazyThreadSafetyMode.SYNCHRONIZED) {
			val owner: Any = this
			if (owner is KoinScopeComponent) owner.scope.get<Router>() else GlobalContext.get().get<Router>()
	}

	override fun bind(position: Int, item: Any) {
		show()
		val c = binding

		// Reset before the type check because holders are reused, so an earlier item's visible
		// views would otherwise stay on screen.
		c.infinityImage.visibility = View.GONE
		val balanceText = c.balanceText
		balanceText.visibility = View.GONE

		// Cleared so that an unsupported item never keeps the previous item's click handler.
		c.card.setOnClickListener(null)

		if (item !is RoamingBalanceActiveModel) {
			hideUnsupported()
			return
		}

		val name = c.nameText
		val progressBar = c.progressBar

		val color = item.progressColor
		val balance = item.balance

		name.setText(item.name)
		c.card.setOnClickListener { viewModel.handleClick(item) }

		// The infinity image is shown only when balance is null or blank and infinity is true. For
		// example, balance "" with infinity false still shows an empty balance text.
		if (balance.isNullOrBlank().not() || item.infinity.not()) {
			balanceText.visibility = View.VISIBLE
			val balanceStr = when {
				balance != null -> balance
					else -> ""
				}

			balanceText.text = balanceStr
		} else {
			c.infinityImage.visibility = View.VISIBLE
		}

		// Color.parseColor throws on a malformed string. The exception is logged, and the tint
		// already on the drawable stays as it was.
		try {
			val c = Color.parseColor(color)
			val dr = progressBar.getProgressDrawable()
			val ld = dr as? LayerDrawable
				ld?.let {
					val dr1 = ld.findDrawableByLayerId(android.R.id.progress)
					dr1.setColorFilter(c, PorterDuff.Mode.SRC_IN)
					val dr2 = ld.findDrawableByLayerId(android.R.id.secondaryProgress)
					dr2.setColorFilter(c, PorterDuff.Mode.SRC_IN)
				}
				} catch (e: Exception) {
					AppLogger.d("Parse color: $color exception : ${e.message}")
				}

		// progressVal is taken as a percentage of a fixed maximum of 100.
		progressBar.progress = item.progressVal
		progressBar.max = 100
	}

	data class RoamingBalanceActiveModel(
			val name: String = "",
			/**
			 * Progress value percents
			 */
			val progressVal: Int = 0,
			val progressColor: String = "#84BD00",
			val balance: String? = null,
			val infinityImageUrl: String? = null,
			val infinity: Boolean = false
	) : DisplayItem()
}
