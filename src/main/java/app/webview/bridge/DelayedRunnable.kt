/*
 * Runs one of three deferred actions chosen by type, casting target to the matching class. Type 0
 * closes a WebBridgeHost, 1 shows a game-result dialog from a MainGameFragment, and any other
 * value delivers a marked reference from a ReferenceHolder. A target of the wrong class throws
 * ClassCastException.
 */
package app.webview.bridge

import actions.DialogAction
import androidx.lifecycle.Lifecycle
import game2.GameResultDialog
import game.ui.flip.MainGameFragment
import metadata.ReferenceHolder
import my.beeline.hub.R
import retry.RetryCallback

class DelayedRunnable(
    val type: Int,
    val target: Any,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val it = target as WebBridgeHost
                it.closeHandler.invoke()
                it.router.exit()
            }
            1 -> {
                val it = target as MainGameFragment
                // Nothing happens unless the host activity is at least RESUMED, so no dialog is
                // shown over a paused screen; a null activity also skips.
                if (it.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                    // A non-zero count shows the failure dialog, whose plural text is picked and
                    // formatted by that count: 3 selects the form for 3 and inserts 3. Zero
                    // attempts shows the fatigue dialog instead.
                    if (it.attempts != 0) {
                        GameResultDialog().apply {
                            args = GameResultDialog.GameResultArgs(
                                title = it.resources.getQuantityString(R.plurals.msg_game_failed, it.attempts, it.attempts),
                                buttonText = it.getString(R.string.btn_retry_short),
                                isWin = false,
                                onClick = DialogAction(6, it),
                                imageRes = R.drawable.ic_game_over,
                            )
                        }.show(it.fragmentManager ?: return, "GameResultDialog")
                    } else {
                        GameResultDialog().apply {
                            args = GameResultDialog.GameResultArgs(
                                title = it.getString(R.string.msg_game_fatigued),
                                buttonText = it.getString(R.string.btn_did_you_know),
                                isWin = false,
                                onClick = RetryCallback(6, it),
                                imageRes = R.drawable.ic_fatigue,
                            )
                        }.show(it.fragmentManager ?: return, "GameResultDialog")
                    }
                }
            }
            else -> {
                val it = target as ReferenceHolder
                var reference: String? = null
                var needsUpdate = false
                // The mark is read and cleared under one lock, so two runs cannot both see it set
                // and the handler fires once per marking; the handler is called after the lock is
                // released.
                synchronized(it.markedReference) {
                    if (it.markedReference.isMarked) {
                        reference = it.markedReference.reference
                        it.markedReference.set(reference, false)
                        needsUpdate = true
                    }
                }
                if (needsUpdate) {
                    it.handler.onReference(it.key, reference)
                }
            }
        }
    }
}
