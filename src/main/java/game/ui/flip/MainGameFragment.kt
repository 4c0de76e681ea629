package game.ui.flip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import databinding.GameBinding
import app.lifecycle3.ErrorReporter
import lottery.LotteryHolder
import my.beeline.hub.data.models.game.GameResponse
import my.beeline.hub.game.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sound.SoundManager
import my.beeline.hub.utils.Event
import app.phone.observeLifecycle

class MainGameFragment : Fragment() {

    /**
     * observeLifecycle holds the binding; it is assigned in onViewCreated and must not be read
     * before that.
     */
    internal var binding by observeLifecycle<GameBinding>()
    internal val viewModel: GameViewModel by viewModel<GameViewModel>()
    private val gameSettings by inject<ErrorReporter>()
    private val soundManager: SoundManager by inject()

    enum class LoadState {
        WAITING, LOADING, READY
    }

    internal var attempts = 3
    var state = LoadState.WAITING
    var game: GameResponse? = null
    /**
     * -1 marks that no card has been flipped yet.
     */
    var flippedIndex = -1
    var maxAttempts = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LotteryHolder.lottery.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.game, container, false)
    }

    override fun onResume() {
        super.onResume()
        // attempts starts at 3 and is shown again on resume so the counter matches the field after
        // returning to the screen.
        binding.attemptsText.text = attempts.toString()

        // When resumed mid-load, posting an Event to results asks the view model to deliver its
        // outcome again; postValue delivers it on the main thread later.
        if (state == LoadState.LOADING) {
            viewModel.results.postValue(Event(Unit))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GameBinding.bind(view)

        soundManager.start()

        with(binding) {
            // Each card gets its own listener holding the card view, this fragment and its image,
            // so the nine cards are handled independently.
            flip1.setOnClickListener(FlipClickListener(flip1, this@MainGameFragment, image1))
            flip2.setOnClickListener(FlipClickListener(flip2, this@MainGameFragment, image2))
            flip3.setOnClickListener(FlipClickListener(flip3, this@MainGameFragment, image3))
            flip4.setOnClickListener(FlipClickListener(flip4, this@MainGameFragment, image4))
            flip5.setOnClickListener(FlipClickListener(flip5, this@MainGameFragment, image5))
            flip6.setOnClickListener(FlipClickListener(flip6, this@MainGameFragment, image6))
            flip7.setOnClickListener(FlipClickListener(flip7, this@MainGameFragment, image7))
            flip8.setOnClickListener(FlipClickListener(flip8, this@MainGameFragment, image8))
            flip9.setOnClickListener(FlipClickListener(flip9, this@MainGameFragment, image9))
        }

        viewModel.resultState.observe(viewLifecycleOwner) { data ->
            when (data) {

            }
        }

        // launchWhenStarted suspends this collector while the fragment is below STARTED, so retry
        // emissions are handled only while visible.
        lifecycleScope.launchWhenStarted {
            viewModel.retryState.collect {
                // Posting to flip1 defers the work until after the current layout pass on the main
                // thread.
                binding.flip1.post {

                }
            }
        }

        // Each loadingState emission clears all nine card images, so a new round starts with every
        // card face blank.
        lifecycleScope.launchWhenStarted {
            viewModel.loadingState.collect {
                with(binding) {
                    image1.setImageBitmap(null)
                    image2.setImageBitmap(null)
                    image3.setImageBitmap(null)
                    image4.setImageBitmap(null)
                    image5.setImageBitmap(null)
                    image6.setImageBitmap(null)
                    image7.setImageBitmap(null)
                    image8.setImageBitmap(null)
                    image9.setImageBitmap(null)
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.errorState.collect {
                binding.flip1.post {

                }
            }
        }

        lifecycleScope.launchWhenStarted {
        }

        binding.attemptsText.text = attempts.toString()
    }

}
