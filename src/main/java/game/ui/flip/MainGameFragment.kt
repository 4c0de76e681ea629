/*
 * Drives a nine-card flip game screen: it inflates and binds its layout, attaches a click listener
 * to each card paired with that card's prize image, and reacts to view model streams. Shared state
 * is kept in public fields: the load state, the current game, the flipped index and the attempt
 * counts. The listeners reach these fields through the fragment reference. Streams are collected
 * in the view's lifecycle scope, so collection ends with each destroyed view and starts again in
 * each new onViewCreated. The hearts counter is set from attempts when the view is created and
 * from maxAttempts on every resume.
 */
package game.ui.flip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import my.beeline.hub.game.databinding.FragmentGameMainBinding
import app.lifecycle3.ErrorReporter
import my.beeline.hub.game.di.injectFeatures
import my.beeline.hub.game.ui.main.MainGameViewModel
import my.beeline.hub.data.models.game.GameResponse
import my.beeline.hub.game.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.game.analytics.GameMainAnalytics
import app.phone.observeLifecycle

class MainGameFragment : Fragment() {

    /**
     * Assigned in onViewCreated, which runs before onResume, so both places that read it here see
     * the current view's binding.
     */
    internal var binding by observeLifecycle<FragmentGameMainBinding>()
    val viewModel: MainGameViewModel by viewModel<MainGameViewModel>()
    private val gameSettings by inject<ErrorReporter>()
    /**
     * Its only use here is reporting the current screen, once for each created view.
     */
    private val soundManager: GameMainAnalytics by inject()

    enum class LoadState {
        WAITING, LOADING, READY
    }

    internal var attempts = 3
    var state = LoadState.WAITING
    var game: GameResponse? = null
    var flippedIndex = -1
    var maxAttempts = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the lazy Koin-delegated properties are first read, which happens no earlier
        // than onViewCreated.
        injectFeatures()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container; the returned view is bound later, in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_game_main, container, false)
    }

    override fun onResume() {
        super.onResume()
        // maxAttempts is decremented by card taps and is shown again on resume so the counter
        // matches the field after returning to the screen.
        binding.heartsCount.text = maxAttempts.toString()

        // When resumed mid-load, playGame asks the view model to start the game again; its result
        // arrives on the main thread later.
        if (state == LoadState.LOADING) {
            // Skipped when state is WAITING or READY.
            viewModel.playGame()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGameMainBinding.bind(view)

        soundManager.reportCurrentScreen()

        with(binding) {
            // Each card is paired with the prize view of the same number, and the fragment itself
            // is passed so the listener can read and change the fragment's public fields.
            card1.setOnClickListener(FlipClickListener(card1, this@MainGameFragment, prize1))
            card2.setOnClickListener(FlipClickListener(card2, this@MainGameFragment, prize2))
            card3.setOnClickListener(FlipClickListener(card3, this@MainGameFragment, prize3))
            card4.setOnClickListener(FlipClickListener(card4, this@MainGameFragment, prize4))
            card5.setOnClickListener(FlipClickListener(card5, this@MainGameFragment, prize5))
            card6.setOnClickListener(FlipClickListener(card6, this@MainGameFragment, prize6))
            card7.setOnClickListener(FlipClickListener(card7, this@MainGameFragment, prize7))
            card8.setOnClickListener(FlipClickListener(card8, this@MainGameFragment, prize8))
            card9.setOnClickListener(FlipClickListener(card9, this@MainGameFragment, prize9))
        }

        viewModel.resourceGamePlay.observe(viewLifecycleOwner) { data ->
            when (data) {

            }
        }

        // launchWhenStarted suspends this collector while the view is below STARTED, so retry
        // emissions are handled only while visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.flipAllCardResource.collect {
                // Posting to card1 defers the work until after the current layout pass on the main
                // thread.
                binding.card1.post {

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null bitmap on all nine prize views blanks every one of them, whichever were
            // revealed.
            viewModel.hideAllPrizesResource.collect {
                with(binding) {
                    prize1.setImageBitmap(null)
                    prize2.setImageBitmap(null)
                    prize3.setImageBitmap(null)
                    prize4.setImageBitmap(null)
                    prize5.setImageBitmap(null)
                    prize6.setImageBitmap(null)
                    prize7.setImageBitmap(null)
                    prize8.setImageBitmap(null)
                    prize9.setImageBitmap(null)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.firstCardFlipped.collect {
                binding.card1.post {

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        }

        // Runs once for each created view; onResume follows, so the counter is then overwritten
        // with maxAttempts, which also starts at 3.
        binding.heartsCount.text = attempts.toString()
    }

}
