package my.beeline.hub.decompose.viewmodel

import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * View model kept in a Decompose component's InstanceKeeper: [ScopedViewModel] under the name its
 * callers use, with its scope as viewModelScope, cancelled when the keeper destroys the instance.
 */
abstract class InstanceKeeperViewModel : ScopedViewModel() {
    val viewModelScope: CoroutineScope
        get() = scope
}
