/*
 * Requests token pairs for the passport and, unless an earlier job is still active, constructs an
 * ActivateViewModel for this view model on the IO dispatcher.
 */
package app.auth.viewmodel

import androidx.lifecycle.viewModelScope
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun AuthViewModel.getTemporaryTokenPairs(passport:String){
    try {
        client.getTemporaryTokenPairs(passport)
        if(temporaryTokenJob?.isActive != true)temporaryTokenJob = viewModelScope.launch(Dispatchers.IO) { ActivateViewModel(this@getTemporaryTokenPairs) }
    }catch (error:Throwable){
       if (error !is CancellationException) handleError(error as? IOException ?: IOException(error),510)
    }
    // This runs after success and after any caught failure, including cancellation, so loading is
    // cleared either way.
    _uiState.value = AuthUiState.Loading(false)
}
