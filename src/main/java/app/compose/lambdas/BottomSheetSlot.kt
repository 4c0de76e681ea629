package app.compose.lambdas

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

/**
 * Snackbar requests of a screen: scaffold.Scaffold and snackbar.SnackbarSlot watch the current
 * model; a request replaces the one shown and stays until its duration ends.
 */
class BottomSheetSlot {

    /**
     * One request; a plain class, so the same text asked twice still counts as a new request.
     */
    class Model(val title: String, val description: String?, val data: SnackbarDuration)

    private var model by mutableStateOf<Model?>(null)

    fun currentModel(): Model? = model

    /**
     * The request on screen as a handle that can take it down; null when none shows.
     */
    fun currentSnackbar(): Shown? = model?.let { Shown(it) }

    /**
     * Dismissing clears the slot only while this request is still the one shown, so a newer
     * request is never taken down by an older handle.
     */
    inner class Shown(private val request: Model) {
        fun dismiss() {
            if (model === request) model = null
        }
    }

    /**
     * Suspends while the snackbar shows; an Indefinite one stays until another request replaces it.
     */
    suspend fun showSnackbar(
        message: String,
        description: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
    ) {
        val request = Model(message, description, duration)
        model = request
        val millis = when (duration) {
            SnackbarDuration.Short -> 4_000L
            SnackbarDuration.Long -> 10_000L
            SnackbarDuration.Indefinite -> return
        }
        delay(millis)
        if (model === request) model = null
    }

    suspend fun show(message: String) = showSnackbar(message)
}
