/*
 * Collects Flows inside an Android Lifecycle and routes each State to callbacks: Error and Loading
 * go to optional handlers, and Success unwraps its payload for the main action. The shorter
 * collectState overloads pass null handlers, so those states are dropped. The binding helpers fill
 * the error layout from a State.Error and switch the error and loading layouts on or off.
 */
package my.beeline.hub.data

import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import my.beeline.hub.databinding.LayoutErrorNewBinding as ErrorBinding
import my.beeline.hub.databinding.LayoutLoadingBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Each call launches its own coroutine, so calling it twice on one flow runs every callback twice
 * per value.
 */
fun <T> Flow<State<T>>.collectState(
    lifecycleScope: LifecycleCoroutineScope,
    lifecycle: Lifecycle,
    errorAction: ((State.Error<T>) -> Unit)? = null,
    loadingAction: ((State.Loading<T>) -> Unit)? = null,
    action: (T) -> Unit
) {
    lifecycleScope.launch {
        // Declared first so the anonymous observer can refer to itself and remove itself on
        // ON_DESTROY.
        var observer: LifecycleEventObserver? = null
        observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observer?.let { lifecycle.removeObserver(it) }
                }
            }
        }
        lifecycle.addObserver(observer)

        // Collects only while at least STARTED: collection is cancelled on stop and restarted by a
        // fresh collect on the next start, so values emitted while stopped arrive only if the flow
        // replays them.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@collectState.collect { state ->
                when (state) {
                    is State.Error -> errorAction?.invoke(state)
                    is State.Loading -> loadingAction?.invoke(state)
                    is State.Success -> action.invoke(state.state)
                }
            }
        }
    }
}

fun <T> Flow<T>.collectActionFlow(
    lifecycleScope: LifecycleCoroutineScope,
    lifecycle: Lifecycle,
    action: (T) -> Unit
) {
    lifecycleScope.launch {
        // Runs from CREATED until destruction, so unlike collectState the action still fires while
        // the view is stopped.
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collect { action.invoke(it) }
        }
    }
}

/**
 * Короткая запись, когда Error и Loading не нужны.
 */
fun <T> Flow<State<T>>.collectState(
    lifecycleScope: LifecycleCoroutineScope,
    lifecycle: Lifecycle,
    action: (T) -> Unit
) {
    collectState(lifecycleScope = lifecycleScope, lifecycle = lifecycle, errorAction = null, loadingAction = null, action = action)
}

fun <T> Flow<State<T>>.collectState(
    lifecycleScope: LifecycleCoroutineScope,
    lifecycle: Lifecycle,
    errorAction: ((State.Error<T>) -> Unit)?,
    action: (T) -> Unit
) {
    collectState(
        lifecycleScope = lifecycleScope,
        lifecycle = lifecycle,
        errorAction = errorAction,
        loadingAction = null,
        action = action
    )
}

fun <T> ErrorBinding.showError(state: State.Error<T>) {
    val error_bt = state.errorItem

    // An item without an image gives resource 0, which clears the image.
    ivError.setImageResource(error_bt.imageRes ?: 0)
    tvErrorTitle.setText(error_bt.title)

    if (error_bt.buttonName != null) {
        val positiveButton = error_bt.buttonName
        btn.setText(positiveButton)
        btn.isGone = false
        // onError is read at click time; if it is null, the button is shown but does nothing.
        btn.setOnClickListener { state.errorItem.onError?.invoke() }
    } else {
        // Hidden here and shown again when a later error on a reused binding has a positive
        // button.
        btn.isGone = true
    }
}

fun LayoutLoadingBinding.showLoading() {
    root.visibility = View.VISIBLE
}

fun ErrorBinding.hideError() {
    root.visibility = View.GONE
}

fun LayoutLoadingBinding.hideLoading() {
    root.visibility = View.GONE
}
