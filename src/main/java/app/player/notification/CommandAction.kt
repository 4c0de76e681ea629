/*
 * Runs one like/dislike command for a track. The command string is parsed into a LikeCommand, the
 * track's MediaItem is looked up through the manager's musicSource for analytics, and then one
 * likeDislikeCommands call is made with the trackId. Any exception from parsing, lookup, analytics
 * or the request is mapped with toHitterException. The mapped error is shown as a short toast on
 * the main thread and then reported through HitterAnalytics.reportError. The manager is used only
 * for its musicSource and likeDislikeCommands fields.
 */
package app.player.notification

import android.content.Context
import android.widget.Toast
import analytics5.HitterAnalytics
import androidx.media3.common.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.brivarix.hitter_domain.toHitterException
import kz.brivarix.hitter_domain.HitterException

class CommandAction(
    private val command: String,
    private val manager: NotificationButtonsManager,
    private val trackId: String,
    private val context: Context
) {

    suspend fun execute() {
        try {
            // valueOf throws IllegalArgumentException for a string that is not exactly LIKE,
            // UNLIKE, DISLIKE or UNDISLIKE, and that exception lands in the catch below like any
            // request failure.
            when (NotificationButtonsManager.LikeCommand.valueOf(command)) {
                NotificationButtonsManager.LikeCommand.LIKE -> {
                    val item: MediaItem? = manager.musicSource.loadKey(trackId) // suspend
                    // The event is tracked only when loadKey returns an item; a null item skips
                    // analytics, but the request on the following step still runs.
                    item?.let {
                        HitterAnalytics.track(
                            "like_track",
                            mapOf("name" to it.trackName)
                        )
                    }
                    // Each branch calls a different likeDislikeCommands method: LIKE uses
                    // fetchAccount, UNLIKE fetchOrders, DISLIKE fetchInfo and UNDISLIKE
                    // fetchByRequest.
                    manager.likeDislikeCommands.fetchAccount(trackId)
                }
                
                NotificationButtonsManager.LikeCommand.UNLIKE -> {
                    val item: MediaItem? = manager.musicSource.loadKey(trackId)
                    item?.let {
                        HitterAnalytics.track(
                            "remove_like_track",
                            mapOf("name" to it.trackName)
                        )
                    }
                    manager.likeDislikeCommands.fetchOrders(trackId)
                }
                
                NotificationButtonsManager.LikeCommand.DISLIKE -> {
                    val item: MediaItem? = manager.musicSource.loadKey(trackId)
                    item?.let {
                        HitterAnalytics.track(
                            "dislike_track",
                            mapOf("name" to it.trackName)
                        )
                    }
                    manager.likeDislikeCommands.fetchInfo(trackId)
                }
                
                NotificationButtonsManager.LikeCommand.UNDISLIKE -> {
                    val item: MediaItem? = manager.musicSource.loadKey(trackId)
                    item?.let {
                        HitterAnalytics.track(
                            "remove_dislike_track",
                            mapOf("name" to it.trackName)
                        )
                    }
                    manager.likeDislikeCommands.fetchByRequest(trackId)
                }
            }
        } catch (e: Exception) {
            val mappedError = e.toHitterException()

            // Toasts must be shown from the main thread, while execute may be running on a
            // background dispatcher.
            withContext(Dispatchers.Main) {
                when (mappedError) {
                    is HitterException.Server -> {
                        // A status of 500 or above shows the generic error string; below 500, for
                        // example 404, the server's message is shown, or the generic string when
                        // that message is null.
                        if (mappedError.statusCode >= 500) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.error_msg),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else {
                            Toast.makeText(
                                context,
                                mappedError.message ?: context.getString(R.string.error_msg),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    
                    is HitterException.NetworkConnection -> {
                        Toast.makeText(
                            context,
                            context.getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    
                    else -> {
                        Toast.makeText(
                            context,
                            context.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Every caught exception is reported, whichever toast was shown.
            HitterAnalytics.reportError(mappedError)
        }
    }
}
