/*
 * Splash or launch screen. Arguments are read lazily from the intent, default to an empty
 * LaunchArgs, and go into the Koin-built LaunchViewModel. onCreate collects the view model's
 * initState while the screen is started, sending errors to LaunchHandler and hiding the error view
 * on success. It calls onViewCreated in a separate coroutine. createIntent builds the intent and
 * can optionally clear the existing task.
 */
package my.beeline.hub.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import common.ErrorHandlingActivity
import handler.LaunchHandler
import kotlinx.coroutines.launch
import my.beeline.hub.data.State
import my.beeline.hub.data.hideError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewmodel.LaunchViewModel

class LaunchActivity : ErrorHandlingActivity() {

    private val launchHandler by inject<LaunchHandler>()
    /**
     * Lazy, so the intent is read on first access, which happens when the view model is created in
     * onCreate; API 33 is the level where the typed overload appears.
     */
    private val args by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(ARGS, LaunchArgs::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(ARGS) as? LaunchArgs
        } ?: LaunchArgs()
    }
    /**
     * parametersOf hands the parsed args to the view model's Koin definition.
     */
    private val viewModel by viewModel<LaunchViewModel> {
        parametersOf(args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val initState = viewModel.initState
        val ownerLifecycle = lifecycle
        lifecycleScope.launch {
            // Detaches itself once the activity is destroyed
            lateinit var observer: LifecycleEventObserver
            // lateinit var lets the lambda refer to itself so it can remove itself on ON_DESTROY.
            observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ownerLifecycle.removeObserver(observer)
                }
            }
            ownerLifecycle.addObserver(observer)
            // repeatOnLifecycle starts collecting each time the lifecycle reaches STARTED and
            // cancels below it. It suspends until destruction, so no code after it in this
            // coroutine would run before then.
            ownerLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                initState.collect {
                    when (it) {
                        is State.Error -> launchHandler.handleError(it)
                        is State.Success -> errorHolder?.binding?.hideError()
                        else -> {}
                    }
                }
            }
        }
        // Runs in its own coroutine because the collecting coroutine above stays suspended for the
        // activity's whole life.
        lifecycleScope.launch { viewModel.onViewCreated() }
    }

    companion object {

        private const val ARGS = "ARGS"

        fun createIntent(context: Context, args: LaunchArgs = LaunchArgs(), isDeepLinkHandled: Boolean = false): Intent {
            return Intent(context, LaunchActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK is added only when isDeepLinkHandled is true; it
                // discards the current task so this activity starts a fresh one.
                if (isDeepLinkHandled) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                putExtra(ARGS, args)
            }
        }
    }
}
