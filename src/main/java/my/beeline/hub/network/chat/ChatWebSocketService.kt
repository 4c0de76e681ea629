package my.beeline.hub.network.chat

import Wg.f_2
import my.beeline.hub.data.models.chat.ButtonClickRequest
import my.beeline.hub.data.models.chat.PredictWord
import my.beeline.hub.data.models.chat.SendMessageRequest
import my.beeline.hub.data.models.chat.StartDialogRequest
import my.beeline.hub.data.models.chat.UrlClickRequest
import ud.b_2
import wd.a_2

interface ChatWebSocketService {

    /**
     * Each send method returns nothing; delivery results arrive through observeWebSocketEvent.
     */
    @wd.b_2
    fun startDialog(startDialogRequest: StartDialogRequest)

    @wd.b_2
    fun sendMessage(message: SendMessageRequest)

    @wd.b_2
    fun sendPredictWord(query: PredictWord)

    @wd.b_2
    fun sendUrlClick(request: UrlClickRequest)

    @wd.b_2
    fun sendAction(message: ButtonClickRequest)

    /**
     * Stream of socket events rather than a single reply.
     */
    @a_2
    fun observeWebSocketEvent(): f_2<b_2>

}
