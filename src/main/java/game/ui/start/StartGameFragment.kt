/*
 * Shows the start-game screen and forwards its input to `StartGameViewModel`. The layout is
 * inflated in `onCreateView` and bound in `onViewCreated`, where five click listeners each call a
 * matching view-model method. The view model's `state` only toggles the progress bar: it is
 * visible while loading and hidden on success or error. On every resume the fragment posts a
 * reload event, so the screen refreshes each time it comes back to the foreground. Dependencies
 * come from Koin and are resolved lazily.
 */
package game.ui.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.callbacks8.ProgressListener
import app.game.play.FreeGameAnalytics
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import app.phone.observeLifecycle
import my.beeline.hub.game.di.injectFeatures
import game.state.GameState
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.game.R
import my.beeline.hub.game.databinding.FragmentGameStartBinding
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartGameFragment : Fragment() {

    var gameState: GameState? = null
    private val viewModel: StartGameViewModel by viewModel()
    /**
     * This is assigned in `onViewCreated`, so any code that reads it must run after that point.
     */
    internal var binding: FragmentGameStartBinding by observeLifecycle()
    var savedState: Int = 0
    var selectedIndex: Int = -1

    /**
     * `by inject()` looks up the Koin definition on first access, not when the fragment is built.
     */
    private val achievementsProvider: ProgressListener by inject()
    internal val gameRepository: FreeGameAnalytics by inject()
    private val sessionStore: ErrorReporter by inject()
    internal val userProvider: Router by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the lazy initialisation before the screen is used.
        injectFeatures()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_game_start, container, false)

    override fun onResume() {
        super.onResume()
        // `postValue` hands the event to the main thread later, and if several posts land before
        // it runs, only the last one reaches observers.
        viewModel.reloadGame.postValue(Event(Unit))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentGameStartBinding.bind(view)

        binding.gameCreateButton.setOnClickListener { viewModel.onCreateGameClick() }
        binding.gameJoinButton.setOnClickListener { viewModel.onJoinGameClick() }
        binding.gameDraftEditButton.setOnClickListener { viewModel.onEditDraftClick() }
        binding.gameDraftPlayButton.setOnClickListener { viewModel.onPlayDraftClick() }
        binding.buttonDraftCard.setOnClickListener { viewModel.onDraftCardClick() }

        // Observing with `viewLifecycleOwner` detaches the observer when the view is destroyed, so
        // updates don't touch a binding that belongs to a discarded view.
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> binding.progressBar.isVisible = true
                Status.SUCCESS -> binding.progressBar.isVisible = false
                Status.ERROR -> binding.progressBar.isVisible = false
                else -> Unit
            }
        }
    }
}
