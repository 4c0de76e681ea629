/*
 * Listens to the view model's dismissState flow and reacts to each emission using the fragment's
 * flippedIndex and maxAttempts. When they are equal, it shows a result dialog. When flippedIndex
 * is -1 and maxAttempts is 0, it reveals a winning card and then the other cards. Otherwise it
 * sets the fragment back to READY. GameStateCollector holds no state of its own and reads the
 * fragment afresh on every emission.
 */
package game.ui.flip

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import game2.GameResultDialog
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.R
import my.beeline.hub.game.ui.custom.EasyFlipView

class MainGameFragmentResultLambda(
    private val fragment: MainGameFragment
) {
    suspend fun invoke() {
        // collect suspends for as long as the flow is being collected, so invoke returns only when
        // the flow completes or the calling coroutine is cancelled.
        fragment.viewModel.dismissState.collect(GameStateCollector(fragment))
    }

    internal class GameStateCollector(
        private val fragment: MainGameFragment
    ) : FlowCollector<Unit> {

        /**
         * The emitted Unit carries no data; the fragment's current fields alone decide which
         * branch runs.
         */
        override suspend fun emit(value: Unit) {
            val flippedIndex = fragment.flippedIndex
            val maxAttempts = fragment.maxAttempts

            when {
                // Branch order matters: flippedIndex 0 with maxAttempts 0 matches this branch, not
                // the -1 branch below. With flippedIndex 3 and maxAttempts 3, the dialog is shown.
                flippedIndex == maxAttempts -> {
                    val lifecycleState = fragment.activity?.lifecycle?.currentState
                    // If the activity is absent or not resumed, the emission is dropped and no
                    // dialog is shown later for it.
                    if (lifecycleState?.isAtLeast(Lifecycle.State.RESUMED) != true) return

                    val dialog = GameResultDialog().apply {
                        val game = fragment.game

                        args = GameResultDialog.GameResultArgs(
                            description = game?.localizedMessage.orEmpty(),
                            buttonShow = fragment.getString(R.string.prize_open),
                            showButton = true,
                            showButtonCallback = { fragment.navigateBack() },
                            prizeIconUrl = game?.prizeIconUrl.orEmpty()
                        )
                    }

                    // A null fragmentManager ends emit here without showing the dialog.
                    dialog.show(fragment.fragmentManager ?: return, "GameResultDialog")
                }

                flippedIndex == -1 && maxAttempts == 0 -> {
                    // Collects every one of the nine (flip view, image) pairs whose flip state is
                    // not FRONT_SIDE.
                    HashSet<Pair<EasyFlipView, ImageView>>().apply {
                        fragment.binding.run {
                            if (flipView1.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) {
                                add(flipView1 to image1)
                            }

                            if (flipView2.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) {
                                add(flipView2 to image2)
                            }

                            if (flipView3.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) {
                                add(flipView3 to image3)
                            }

                            if (flipView4.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) {
                                add(flipView4 to image4)
                            }

                            if (flipView5.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) {
                                add(flipView5 to image5)
                            }

                            if (flipView6.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) {
                                add(flipView6 to image6)
                            }

                            if (flipView7.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) {
                                add(flipView7 to image7)
                            }

                            if (flipView8.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) {
                                add(flipView8 to image8)
                            }

                            if (flipView9.currentFlipState != EasyFlipView.FlipState.FRONT_SIDE) {
                                add(flipView9 to image9)
                            }
                        }
                    }.apply {
                        val cards = this
                        // Throws NoSuchElementException when no card is face down
                        val card = random()
                        card.first.flipTheView()

                        // Only the randomly chosen card gets the won image; the others keep
                        // whatever image they already had.
                        card.second.setImageResource(R.drawable.vector_game_won)

                        // With 9 cards face down, one flips at once and the other 8 flip 1000 ms
                        // later on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { (cards - card).forEach { it.first.flipTheView() } },
                            1000L
                        )

                        // Counted from posting, this runs 3000 ms after the first flip, which is
                        // 2000 ms after the remaining cards flip.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { fragment.onGameFinished() },
                            3000L
                        )
                    }
                }

                else -> fragment.state = MainGameFragment.LoadState.READY
            }
        }
    }
}
