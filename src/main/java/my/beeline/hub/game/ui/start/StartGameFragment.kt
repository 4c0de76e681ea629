/*
 * Drives the game start screen. It requests the user's stats from StatsGameViewModel on every
 * resume, stores each successful result in GamePreferences and shows its score, rank, attempts and
 * prize text. The buttons forward to StartGameListener. When the attempts field is non-zero, the
 * start button first reloads stats, and the next result then calls onStartClicked. A failed load
 * swaps the content for an error placeholder and still calls onStartClicked(0).
 */
package my.beeline.hub.game.ui.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import my.beeline.hub.game.R
import my.beeline.hub.game.analytics.GameStartAnalytics
import my.beeline.hub.game.data.GamePreferences
import my.beeline.hub.game.databinding.FragmentGameStartBinding
import my.beeline.hub.game.di.injectFeatures
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartGameFragment : BaseFragment() {

    private val statsViewModel by viewModel<StatsGameViewModel>()

    private val gamePreferences by inject<GamePreferences>()
    private val analytics by inject<GameStartAnalytics>()

    private val exceptionHandler by inject<ExceptionHandler>()

    var listener: StartGameListener? = null

    @JvmField
    var attempts: Int = 0

    @JvmField
    var prizesTab: Int = -1

    private var binding by autoCleaned<FragmentGameStartBinding>()

    /**
     * Set when the start button launches a reload, so that the next result, success or error,
     * decides whether the listener starts the game. Both paths clear it, so later loads such as
     * those from onResume only refresh the views.
     */
    private var startAfterReload = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFeatures()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_game_start, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts a new request event, so returning to this screen refreshes the stats
        // shown.
        statsViewModel.getGameStats()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGameStartBinding.bind(view)

        binding.gameExit.setOnClickListener {
            if (view.windowToken != null) {
                listener?.onStartClicked(attempts)
            }
        }
        binding.buttonRules.setOnClickListener {
            if (view.windowToken != null) {
                listener?.onRulesClicked(attempts)
            }
        }

        binding.buttonShare.setOnClickListener {
            if (view.windowToken != null) {
                // History opens tab 0 through onPrizesClicked, while the prizes button below opens
                // tab 1.
                listener?.onPrizesClicked(0)
                analytics.reportHistoryClicked()
            }
        }

        binding.buttonPrizes.setOnClickListener {
            if (view.windowToken != null) {
                listener?.onPrizesClicked(1)
                analytics.reportPrizesClicked()
            }
        }

        binding.startButton.setOnClickListener {
            if (view.windowToken != null) {
                // With no attempts left the game is started directly with 0. Otherwise the
                // progress bar replaces the button and stats are reloaded, so the start uses a
                // fresh count.
                if (attempts == 0) {
                    listener?.onStartClicked(0)
                } else {
                    binding.progress.isVisible = true
                    binding.startButton.isVisible = false
                    startAfterReload = true
                    statsViewModel.getGameStats()
                }
            }
        }

        // Observed with viewLifecycleOwner so results stop arriving once the view is destroyed. On
        // error the content is hidden behind the placeholder, any pending start is dropped and
        // onStartClicked(0) is called anyway. Loading needs no handling because the start button
        // already showed the progress bar.
        statsViewModel.resourceGameStats.observe(
            viewLifecycleOwner,
            Observer(
                doOnSuccess = { data ->
                    if (data != null) {
                        // The latest stats are saved to preferences before the views are updated.
                        gamePreferences.statsIn = data
                        with(binding) {
                            startButton.setText(
                                when (data.attempts) {
                                    // A count of 0 selects the limit text; a count of 2, for
                                    // example, selects the plain restart text.
                                    0 -> R.string.game_restart_game_limit
                                    else -> R.string.game_restart_game
                                }
                            )
                            buttonPrize.text = data.getPrizeDate()
                            buttonScore.text = getString(R.string.game_score_label, data.score)
                            buttonRank.text = getString(R.string.game_rank_label, data.rang)
                            buttonAttempts.text = getString(R.string.game_attempts_start, data.attempts)
                        }
                    }
                    binding.progress.isVisible = false
                    binding.startButton.isVisible = true
                    if (startAfterReload) {
                        startAfterReload = false
                        // Passes the reloaded count when data came back and falls back to the
                        // attempts field when the successful result carried null data.
                        listener?.onStartClicked(data?.attempts ?: attempts)
                    }
                },
                doOnError = {
                    exceptionHandler.handleException(this, it.message)
                    binding.startGameContainer.isVisible = false
                    binding.errorPlaceholder.root.isVisible = true
                    startAfterReload = false
                    listener?.onStartClicked(0)
                },
                doOnLoading = {}
            )
        )
    }
}
