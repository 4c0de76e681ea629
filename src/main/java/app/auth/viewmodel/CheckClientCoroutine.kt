package app.auth.viewmodel

import java.io.IOException

/**
 * Every status the flow emits passes through handleStatus with fromCheck set; a failure is
 * reported with code 515.
 */
suspend fun AuthViewModel.checkClient() {
    _clientState.value = ClientState.Checking
    try {
        client.clientStatus().collect(ClientCollector(this))
    } catch (error:Throwable){
       handleError(error as IOException,515,true)
    }
}
