/*
 * Shows the game rules screen and reports it to analytics when the view is created. A tap on the
 * rules area, the toolbar's navigation icon or the start button passes the stored attempts count
 * back through listener.onStartClicked. The attempts value is read for the start button's
 * visibility only once, in onViewCreated, so changing it afterwards leaves the button as it was.
 */
package my.beeline.hub.game.ui.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import my.beeline.hub.game.R
import my.beeline.hub.game.analytics.GameRulesAnalytics
import my.beeline.hub.game.databinding.FragmentGameRulesBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class GameRulesFragment : BaseFragment() {

    /**
     * Stays null until the host assigns it; until then every tap is silently ignored.
     */
    var listener: GameRulesListener? = null

    var attempts: Int = 0

    private val analytics by inject<GameRulesAnalytics>()

    var binding by autoCleaned<FragmentGameRulesBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_game_rules, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGameRulesBinding.bind(view)
        analytics.reportCurrentScreen()
        with(binding) {
            gameRules.setOnClickListener {
                // Each handler acts only while the view is attached to a window (non-null window
                // token), so a tap that arrives after detach never reaches the listener.
                if (view.windowToken != null) {
                    listener?.onStartClicked(attempts)
                }
            }
            toolbar.setNavigationOnClickListener {
                if (view.windowToken != null) {
                    listener?.onStartClicked(attempts)
                }
            }
            startButton.setOnClickListener {
                if (view.windowToken != null) {
                    listener?.onStartClicked(attempts)
                }
            }
            // With 0 attempts the start button is hidden; with attempts = 3, for example, it is
            // shown.
            startButton.isVisible = attempts != 0
        }
    }
}
