/*
 * Serves as a base ViewModel that starts a ForteViewModelLauncher in viewModelScope as soon as it
 * is built, so it observes the shared activity tracker while the view model lives. On clearing it
 * cancels and drops every entry in jobs.source.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.DatabaseFactory
import app.lifecycle.ActivityState
import app.lifecycle.ActivityTracker
import app.lifecycle.DefaultActivityTracker
import kotlinx.coroutines.launch

abstract class ForteViewModel<T> : ViewModel() {
    val repository: ActivityTracker<ActivityState> = DefaultActivityTracker
    private val jobs = DatabaseFactory()

    init {
        viewModelScope.launch {
            ForteViewModelLauncher(this@ForteViewModel).run()
        }
    }

    /**
     * Final so subclasses cannot skip the cleanup; each job is cancelled before the map is
     * emptied.
     */
    final override fun onCleared() {
        jobs.source.keys.forEach {
            jobs.source[it]?.cancel()
        }
        jobs.source.clear()
        super.onCleared()
    }
}
