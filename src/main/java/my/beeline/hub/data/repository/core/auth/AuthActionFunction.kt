/*
 * Wraps three unrelated callbacks in one Function1, with caseIndex choosing which body invoke runs
 * and how receiver, source and state are cast. Case 0 passes an AuthResponse and a MutableLiveData
 * to AuthRepositoryImpl.processAuthResponse. Case 1 builds a smart SIM request body and starts a
 * session. Any other index sends the current chat text with the reply id, then clears the text.
 */
package my.beeline.hub.data.repository.core.auth

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData

import my.beeline.selfservice.data.NumberToBuy
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.SmartSimAuthRequestBody
import com.zalderio.flycommons.ChatState
import app.selfservice.flow.NumberPurchaseUseCase

// One callback class shared by several call sites; caseIndex selects which body runs.
class AuthActionFunction(val receiver: Any?, val source: Any?, val caseIndex: Int, val state: Any?) : Function1<Any?, Any?> {
  /**
   * If a field does not have the type the chosen case casts it to, the cast throws
   * ClassCastException.
   */
  override fun invoke(p1: Any?): Any? = when(caseIndex){
    0 -> {val liveState = state as MutableLiveData
    val response = p1 as AuthResponse
    val result = AuthRepositoryImpl.processAuthResponse(receiver as AuthRepositoryImpl, source as String, liveState, response)
    result}
    1 -> {val numberToBuy = p1 as NumberToBuy
    val numbersRepository = (receiver as NumberPurchaseUseCase).numbersRepository
    // A null hash becomes an empty string, so the request body gets a non-null value.
    val hash = numberToBuy.hash ?: ""
    val body = SmartSimAuthRequestBody(state as String, "SMART_SIM", hash)
    numbersRepository.startSmartSimSession(source as String, body)}
    else -> {val textState = state as MutableState<String>
    val text: String = textState.value
    val replyMessage = (source as ChatState).replyMessage
    (receiver as Function2<Any?, Any?, Any?>).invoke(text, replyMessage?.id)
    // The text is cleared only after invoke returns, so the value read earlier is the one sent.
    textState.value = ""
    Unit}
  }
}
