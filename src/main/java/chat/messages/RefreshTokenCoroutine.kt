/*
 * Refreshes the chat token: posts loading, then success with the fetched token, or an error built
 * by the view model's error handler if the fetch throws; postValue lets this run off the main
 * thread.
 */
package chat.messages

import my.beeline.hub.data.models.custom.Resource

class RefreshTokenCoroutine(private val viewModel: ChatContainerViewModel) {

    suspend fun run() {
        viewModel.refreshLiveData.postValue(Resource.loading())
        try {
            val token = viewModel.chatTokenFetcher.getChatToken()
            val value = Resource.success(token)
            viewModel.refreshLiveData.postValue(value)
        } catch (ex: Exception) {
            val handler = viewModel.errorHandler
            val error = handler.handleError(ex)
            viewModel.refreshLiveData.postValue(Resource.error(null, null, error))
        }
    }
}
