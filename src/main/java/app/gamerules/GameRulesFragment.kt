/*
 * Shows the game rules screen. The layout is inflated and bound, a rules-shown event is recorded,
 * and the terms, toolbar and my-games clicks are wired. Each click handler gets this fragment and
 * an action code. The terms handler reads router, config and mViewModel from the fragment, so
 * those members are not private.
 */
package app.gamerules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import buttonclicks.ButtonClickHandler
import my.beeline.hub.game.analytics.GameRulesAnalytics
import my.beeline.hub.game.ui.rules.GameRulesListener
import localization.Translator
import my.beeline.hub.game.R
import my.beeline.hub.game.databinding.FragmentGameRulesBinding
import navigation4.Router
import org.koin.android.ext.android.inject
import toolbarclicks.NavigationClickHandler
import utils.autoCleared

class GameRulesFragment : Fragment() {

    /**
     * This is read only in onViewCreated, so it has to be set before the view is created. A value
     * of 0 hides the my-games button, and any other value shows it.
     */
    var termsVisible: Int = 0
    var listener: GameRulesListener? = null
    internal val mViewModel: GameRulesAnalytics by inject()
    private var binding: FragmentGameRulesBinding by autoCleared()
    val config: Translator by inject()
    val router: Router by inject()

    override fun onCreateView(p1: LayoutInflater, p2: ViewGroup?, p3: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        return p1.inflate(R.layout.fragment_game_rules, p2, false)
    }

    override fun onViewCreated(p1: View, p2: Bundle?) {
        super.onViewCreated(p1, p2)
        // binding has to be assigned here, before it is read just below.
        binding = FragmentGameRulesBinding.bind(p1)
        mViewModel.trackRulesShown()
        val view = binding
        view.termsButton.setOnClickListener(FragmentClickListener(0, this))
        view.toolbar.setNavigationOnClickListener(NavigationClickHandler(3, this))
        val myGamesButton: View = view.myGamesButton
        myGamesButton.setOnClickListener(ButtonClickHandler(4, this))
        myGamesButton.visibility = if (termsVisible != 0) View.VISIBLE else View.GONE
    }
}
