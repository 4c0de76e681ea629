/*
 * Keeps the authentication screen's state in StateFlows and updates it from AuthRemoteSource
 * results. Extension coroutines in sibling files call the remote source, then pass results to
 * handleStatus and failures to handleError. The flags on those calls decide whether the UI,
 * delivery or client-check flow changes. Each token request keeps its own job and is skipped while
 * its last run is still active.
 */
package app.auth.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRemoteSource
import app.auth2.SessionSource
import app.base.BaseViewModel
import app.onboarding.ClientPass
import app.onboarding.WorkflowStatus
import com.calsavo.forteid.core.foundation.exceptions.UnauthenticatedException
import com.calsavo.forteid.data.network.utils.ForteIdServerError
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class AuthViewModel(val client: AuthRemoteSource,internal val session: SessionSource,):BaseViewModel<AuthUiState>(0) {
    private var loadJob: Job? = null
    private var checkJob: Job? = null
    private var registerJob: Job? = null
    private var confirmJob: Job? = null
    /**
     * Unlike the other jobs, this one is public because the getTemporaryTokenPairs extension reads
     * and assigns it from another file.
     */
    var temporaryTokenJob: Job? = null
    private var deliveryJob: Job? = null

    private var tokenJob:Job?=null
    private var resendJob:Job?=null
    private var refreshTokenJob:Job?=null

    private var shortTokenJob:Job?=null

    private var activationJob:Job?=null


    /**
     * These flows are public because extension functions in other files cannot reach private
     * members and must set them.
     */
    val _uiState = MutableStateFlow<AuthUiState>(AuthUiState.Idle)


    val _deliveryState= MutableStateFlow<ViewState>(ViewState.Idle)



    val _clientState = MutableStateFlow<ClientState>(ClientState.Checking)



    private val _pendingState= MutableStateFlow<ActivateState>(ActivateState.Loading)

    private val _shortTokenState= MutableStateFlow<ShortTokenState>(ShortTokenState.Idle)

    /**
     * A FAILURE or UNDEFINED_STATUS_CODE status becomes error 511 with the pass's workflow
     * message. Any other status finishes the flagged flow and always moves the UI to that stage,
     * or to an empty stage when the code is null.
     */
    fun handleStatus(pass: ClientPass, fromDelivery: Boolean = false, fromCheck: Boolean = false){
        val status = pass.workflowStatus
        val stage = pass.workflowStageCode
        Log.d("FORTE_ID", "STATUS : $status STAGE : $stage")
        if (status == WorkflowStatus.FAILURE || status == WorkflowStatus.UNDEFINED_STATUS_CODE) {
            publishError(ForteIdServerError("${pass.workflowMessage}"), fromDelivery, fromCheck,511)
        } else {
            if (fromDelivery)  _deliveryState.value = ViewState.Done
            if (fromCheck) _clientState.value =ClientState.Resolved
            _uiState.value = AuthUiState.OnStage(stage?:"")
        }

    }
    /**
     * Server errors go to the delivery flow if fromDelivery is set, else to the client flow if
     * fromCheck is set, else to the UI flow with errorCode. Any other IOException goes to the UI
     * flow whatever the flags.
     */
    fun publishError(error: IOException, fromDelivery: Boolean = false, fromCheck: Boolean = false,errorCode:Int){
        if (error is ForteIdServerError) {
            if (fromDelivery) _deliveryState.value = ViewState.OnError(error.textMessage,error.statusCode)
             else {
                 if(!fromCheck) _uiState.value = AuthUiState.OnError(error.textMessage,error.statusCode,errorCode)
                else _clientState.value = ClientState.OnError(error.textMessage,error.statusCode)
            }
        } else _uiState.value = AuthUiState.OnError(error.message ?: "",null, errorCode)
    }
    fun handleError(error: IOException, errorCode:Int,fromCheck: Boolean = false){
        publishError(error, false,fromCheck,errorCode)
    }


    fun requestByRefreshToken(){
        if(refreshTokenJob?.isActive == true) return
        refreshTokenJob = viewModelScope.launch {
            try {
                client.refreshToken()
                _uiState.value=AuthUiState.OnStage("COMPLETE")
            }catch (error:Throwable){
                // A refused refresh sends the user to registration, and other failures become
                // error 517.
                if (error is UnauthenticatedException){
                    Log.d("FORTE_ID","isRegistration")
                    _uiState.value=AuthUiState.Registration }
                else _uiState.value=AuthUiState.OnError("${error.message}",null,517)
            }
        }
    }
    fun requestShortToken(){
        if(shortTokenJob?.isActive == true) return
        // This is reset before launching so that observers stop seeing the previous token or
        // error.
        _shortTokenState.value = ShortTokenState.Idle
        shortTokenJob = viewModelScope.launch {
            try {
                val result = client.requestShortToken()
                _shortTokenState.value = ShortTokenState.Complete(result.token)
            }catch (error:Throwable){
               _shortTokenState.value = ShortTokenState.OnError("${error.message}")
            }
        }
    }

}
