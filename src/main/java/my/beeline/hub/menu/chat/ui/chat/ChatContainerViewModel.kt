/*
 * Fetches a chat token through GetChatTokenInteractor and publishes every attempt as a Resource:
 * loading first, then either success with the response or error with the handled exception. A
 * fetch starts when the view model is created and again on each refreshToken call.
 */
package my.beeline.hub.menu.chat.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.chat.GetChatTokenResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.interactors.GetChatTokenInteractor
import my.beeline.hub.ui.common.base.BaseViewModel

class ChatContainerViewModel(
    private val getChatTokenInteractor: GetChatTokenInteractor,
    private val baseErrorHandler: ErrorHandler
) : BaseViewModel() {

    private val chatTokenResult = MutableLiveData<Resource<GetChatTokenResponse>>()
    val getChatToken: LiveData<Resource<GetChatTokenResponse>> = chatTokenResult


    init {
        refreshToken()
    }

    fun refreshToken() {
        // Earlier requests are not cancelled, so if refreshes overlap, whichever request posts
        // last sets the final state.
        viewModelScope.launch {
            chatTokenResult.postValue(Resource.loading())
            try {
                val tokenResult = getChatTokenInteractor.getToken()
                chatTokenResult.postValue(Resource.success(tokenResult))
            } catch (e: Exception) {
                // Any exception becomes an error resource with no data and no message, carrying
                // whatever the error handler produces from it.
                chatTokenResult.postValue(Resource.error(null, null, baseErrorHandler.handleError(e)))
            }
        }
    }
}
