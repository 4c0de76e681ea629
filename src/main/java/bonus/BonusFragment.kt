/*
 * Shows a result screen built from three string arguments: the status picks the icon, and the
 * title and subtitle strings fill the two text views. Its dependencies come lazily from the Koin
 * scope, so each one is resolved on first use inside onViewCreated. Tapping the button sends the
 * router back to its root screen.
 */
package bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.ButtonImageBinding
import app.screens3.BonusResultHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import localization.Translator
import my.beeline.hub.R
import navigation4.Router
import org.koin.android.ext.android.getKoinScope

class BonusFragment : Fragment()
{
	// Used as fallback for every missing argument and as the status shown with the success icon
	private val defaultStatus = "success"

	private val bonusResultHandler: BonusResultHandler by lazy {
		getKoinScope().get(BonusResultHandler::class, null, null)
	}
	private val _translator: Translator by lazy {
		getKoinScope().get(Translator::class, null, null)
	}

	private val router: Router by lazy {
		getKoinScope().get(Router::class, null, null)
	}

	private val binding by viewBinding(ButtonImageBinding::bind)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
		inflater.inflate(R.layout.fragment_bonus, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A missing bundle or key yields "success", so a fragment opened without arguments shows
		// the success icon and the fallback text.
		val status = arguments?.getString("INTENT_STATUS") ?: defaultStatus
		val title = arguments?.getString("INTENT_TITLE") ?: defaultStatus
		val subtitle = arguments?.getString("INTENT_SUBTITLE") ?: defaultStatus

		binding.subtitleText.text = title
		binding.titleText.text = subtitle
		binding.iconView.setImageResource(
			if (status == defaultStatus) {
				R.drawable.ic_initium_confirmation_success
			} else {
				R.drawable.ic_connectivity_wifi_error
			}
		)

		binding.button.text = _translator.translate("action_continue")


		binding.button.setOnClickListener {
			router.popToRoot()
		}

		// This runs on every view creation, so recreating the view reports the result shown again.
		bonusResultHandler.onResultShown()
	}
}
