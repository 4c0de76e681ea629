/*
 * Runs a nine-card flip game screen in which each flip view is paired with a prize image. Taps,
 * flip-backs, prize reveals and win or lose dialogs are coordinated through the fragment's shared
 * mutable fields. onViewCreated sets the binding before it attaches the card listeners, the
 * LiveData observer and four lifecycle-scoped coroutines, and every other method reads the cards
 * through that binding. The state field moves through WAITING, LOADING and READY, attempts holds
 * the hearts shown on screen, and gameResponse supplies the win dialog's text and icon.
 */
package my.beeline.hub.game.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.data.models.game.GameResponse
import my.beeline.hub.game.R
import my.beeline.hub.game.analytics.GameMainAnalytics
import my.beeline.hub.game.databinding.FragmentGameMainBinding
import my.beeline.hub.game.di.injectFeatures
import my.beeline.hub.game.ui.custom.EasyFlipView
import my.beeline.hub.game.ui.result.GameResultDialog
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.autoCleaned
import gamemain.CardClickListener
import gamemain.CloseLoseDialogCallback
import gamemain.HidePrizeRunnable
import gamemain.ObserveGameStateCoroutine
import gamemain.ResourceGamePlayObserver
import gamemain.RetryGameCallback
import gamemain.StartGameCoroutine
import gamemain.WinDialogCallback
import tasks.FragmentTask

class MainGameFragment : BaseFragment() {

    val viewModel: MainGameViewModel by viewModel()
    /**
     * Not assigned in this file; while it is null, showSuccessDialog uses empty strings for the
     * dialog title and the icon URL.
     */
    var gameResponse: GameResponse? = null
    /**
     * Remaining tries, shown as the hearts count; onViewCreated, onResume and playNewGame each
     * write it into heartsCount, and showFailureDialog chooses its dialog by whether it is zero.
     */
    var attempts = 3
    var initialAttempts = 3
    /**
     * Read in onResume, where LOADING makes the screen ask the view model to play again;
     * playNewGame puts it back to WAITING.
     */
    var state: States = States.WAITING
    var selectedCardIndex = -1
    val analytics: GameMainAnalytics by inject()
    var binding by autoCleaned<FragmentGameMainBinding>()
    private val exceptionHandler by inject<ExceptionHandler>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFeatures()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_game_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the already inflated layout; every later method reaches the cards and prizes
        // through this binding, so none of them may run before this line.
        binding = FragmentGameMainBinding.bind(view)

        analytics.reportCurrentScreen()

        with(binding) {
            // Each card gets its own listener holding the card, this fragment and the matching
            // prize image, so card N is always paired with prize N.
            addOnCardClickListener(card1, prize1)
            addOnCardClickListener(card2, prize2)
            addOnCardClickListener(card3, prize3)
            addOnCardClickListener(card4, prize4)
            addOnCardClickListener(card5, prize5)
            addOnCardClickListener(card6, prize6)
            addOnCardClickListener(card7, prize7)
            addOnCardClickListener(card8, prize8)
            addOnCardClickListener(card9, prize9)
        }

        // Receives updates only while the view lifecycle is at least STARTED, and the observer is
        // handed this fragment and 0.
        viewModel.resourceGamePlay.observe(viewLifecycleOwner, ResourceGamePlayObserver(this, 0))

        // All four collectors are started with launchWhenStarted on the view's lifecycleScope.
        // They run only while the view is at least STARTED and are cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(StartGameCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ObserveGameStateCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(LoadGameCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ShowResultCoroutine(this))

        // Shows the starting count of 3 before any game result arrives.
        binding.heartsCount.text = attempts.toString()
    }

    fun addOnCardClickListener(card: EasyFlipView, prizeImageView: ImageView) {
        card.setOnClickListener(CardClickListener(card, this, prizeImageView))
    }

    override fun onResume() {
        super.onResume()
        // Rewrites the hearts each time the screen comes back to the foreground, so any change to
        // attempts made meanwhile becomes visible.
        binding.heartsCount.text = attempts.toString()
        // A round still in LOADING is requested again on every resume, not only the first one.
        if (state == States.LOADING) {
            viewModel.playGame()
        }
    }

    fun flipAllCards() {
        with(binding) {
            // Flips all nine cards without checking their side, unlike playNewGame, which flips
            // only those on FRONT_SIDE.
            card1.flipTheView(true)
            card2.flipTheView(true)
            card3.flipTheView(true)
            card4.flipTheView(true)
            card5.flipTheView(true)
            card6.flipTheView(true)
            card7.flipTheView(true)
            card8.flipTheView(true)
            card9.flipTheView(true)
        }
    }

    fun hideAllPrizes() {
        with(binding) {
            // Clearing the bitmap removes any prize drawable set by showPrizeCard from every slot.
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

    fun playNewGame() {
        initialAttempts = 3
        binding.heartsCount.text = attempts.toString()
        state = States.WAITING
        // Turn every face-up card back over before the next round
        with(binding) {
            if (card1.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE) card1.flipTheView(true)
            if (card2.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE) card2.flipTheView(true)
            if (card3.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE) card3.flipTheView(true)
            if (card4.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE) card4.flipTheView(true)
            if (card5.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE) card5.flipTheView(true)
            if (card6.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE) card6.flipTheView(true)
            if (card7.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE) card7.flipTheView(true)
            if (card8.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE) card8.flipTheView(true)
            if (card9.currentFlipState == EasyFlipView.FlipState.FRONT_SIDE) card9.flipTheView(true)
        }
        // Posted on the main looper, so the task built with this fragment and 2 runs on the UI
        // thread 600 ms after this method returns.
        Handler(Looper.getMainLooper()).postDelayed(FragmentTask(this, 2), 600L)
    }

    fun showFailureDialog() {
        // Nothing is shown unless the host activity is at least RESUMED, and this method does not
        // try again later.
        if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            // With tries left, the title is a plural chosen and formatted by attempts, so attempts
            // 2 picks the form for 2 with 2 filled in, and the callback retries; at 0, a fixed
            // lose title and a close callback are used.
            if (attempts != 0) {
                val dialog = GameResultDialog()
                dialog.setParams(
                    GameResultDialog.GameResultParams(
                        resources.getQuantityString(R.plurals.game_lose_title_one_more_time, attempts, attempts),
                        getString(R.string.game_main_lose_one_more_time),
                        false,
                        RetryGameCallback(this),
                        iconRes = R.drawable.ic_lose_heart_icon,
                    )
                )
                // When the fragment is not attached, fragmentManager is null and the dialog is
                // skipped without error.
                fragmentManager?.let { dialog.show(it, "GameResultDialog") }
            } else {
                val dialog = GameResultDialog()
                dialog.setParams(
                    GameResultDialog.GameResultParams(
                        getString(R.string.game_lose_title),
                        getString(R.string.game_main_lose_button),
                        false,
                        CloseLoseDialogCallback(this),
                        iconRes = R.drawable.ic_lose_icon_big,
                    )
                )
                fragmentManager?.let { dialog.show(it, "GameResultDialog") }
            }
        }
    }

    // Reveals the prize under a random card that is still face down
    fun showPrizeCard(): Boolean {
        // Iteration order of this hash set does not follow card order, which does not affect the
        // random pick below.
        val closedCards = HashSet<Pair<EasyFlipView, ImageView>>()
        with(binding) {
            if (card1.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) closedCards.add(card1 to prize1)
            if (card2.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) closedCards.add(card2 to prize2)
            if (card3.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) closedCards.add(card3 to prize3)
            if (card4.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) closedCards.add(card4 to prize4)
            if (card5.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) closedCards.add(card5 to prize5)
            if (card6.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) closedCards.add(card6 to prize6)
            if (card7.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) closedCards.add(card7 to prize7)
            if (card8.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) closedCards.add(card8 to prize8)
            if (card9.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) closedCards.add(card9 to prize9)
        }
        // Needs at least one face-down card; with all nine face up the set is empty and random()
        // throws NoSuchElementException.
        val pair = closedCards.random()
        pair.first.flipTheView(true)
        // Only the chosen prize image gets the prize drawable; the other closed cards keep
        // whatever image they had.
        pair.second.setImageResource(R.drawable.ic_prize)
        // The hide runnable receives the whole closed set and the chosen pair and runs one second
        // later; the returned Boolean is postDelayed's result, true when the runnable was queued.
        return Handler(Looper.getMainLooper()).postDelayed(HidePrizeRunnable(closedCards, pair, 0), 1000L)
    }

    fun showSuccessDialog() {
        // Same RESUMED check as the failure dialog, and the same fragmentManager null case applies
        // below.
        if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            val dialog = GameResultDialog()
            dialog.setParams(
                GameResultDialog.GameResultParams(
                    gameResponse?.localizedMessage ?: "",
                    getString(R.string.game_main_win_button),
                    true,
                    WinDialogCallback(this),
                    gameResponse?.prizeIconUrl ?: "",
                )
            )
            fragmentManager?.let { dialog.show(it, "GameResultDialog") }
        }
    }

    /**
     * WAITING is the initial value and the one playNewGame sets, LOADING makes onResume call
     * playGame, and READY is not assigned in this file.
     */
    enum class States {
        WAITING, LOADING, READY
    }
}
