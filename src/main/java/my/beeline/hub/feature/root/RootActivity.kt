/*
 * Root screen that applies a locale from preferences to its base context, then renders the view
 * model's state stream while started and collects root events. Success hides the error view,
 * errors go to an ErrorHandler built for this activity, and loading does nothing.
 */
package my.beeline.hub.feature.root

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import locale.LocaleContext
import my.beeline.hub.data.State
import my.beeline.hub.data.hideError
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import navigation4.Router
import my.beeline.hub.feature.root.RootViewModel
import root.ErrorHandler
import my.beeline.hub.ui.common.base.BaseActivity

class RootActivity : BaseActivity() {

    private val router: Router by lazy {
        get()
    }

    private val viewModel by viewModel<RootViewModel>()

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context?.let {
            // When the incoming context is null, nothing is wrapped and null is passed to super.
            LocaleContext.wrap(it.resources, preferences.value, it)
        })
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        viewModel
            .stateFlow
            .let { stateFlow ->
                val lifecycleScope = this.lifecycleScope
                val lifecycle: Lifecycle = this.lifecycle
                val onError = ErrorHandler(this)
                lifecycleScope.launch {
                    var observer: LifecycleEventObserver? = null
                    // The observer only detaches itself on ON_DESTROY; it is declared as null
                    // first so the lambda can refer to it.
                    observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            observer?.let { lifecycle.removeObserver(it) }
                        }
                    }

                    lifecycle.addObserver(observer)
                    // Collection is cancelled on stop and a new collection begins on each start.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        stateFlow.collect { state ->
                            when (state) {
                                is State.Loading -> Unit
                                is State.Success -> {
                                    state.state
                                    errorViewHolder?.errorView?.hideError()
                                }
                                is State.Error -> onError?.invoke(state)
                            }
                        }
                    }
                }
            }

        // Root events are collected in a separate coroutine that is not bound to STARTED, so it
        // runs until the lifecycle scope is cancelled on destroy.
        this.lifecycleScope.launch {
            this@RootActivity.collectRootEvents(this@RootActivity)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
