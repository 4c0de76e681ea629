package my.beeline.hub.network.chat

import TJ.a_2
import TJ.f_2
import TJ.o_2
import TJ.t_2
import my.beeline.hub.data.models.chat.GetChatTokenResponse
import my.beeline.hub.data.models.chat.PredictWordRequest
import my.beeline.hub.data.models.chat.PredictWordsResponse

interface ChatRestAPI {

    /**
     * botName and channel have defaults, so callers normally send only subscriber data.
     */
    @f_2("web/get_access_token")
    suspend fun getAccessToken(
        @t_2("account") phoneNumber: String,
        @t_2("lang") language: String,
        @t_2("statusCode") status: String,
        @t_2("subscriberType") subscriberType: String,
        @t_2("regionCode") regionCode: String,
        @t_2("countryCode") countryCode: String,
        @t_2("bot") botName: String = "DANA",
        @t_2("channel") channel: String = "myBeeline",
    ): GetChatTokenResponse

    /**
     * Leading slash here, unlike the token path; both hit the same base.
     */
    @o_2("/web/predict")
    suspend fun getPredictWords(@a_2 body: PredictWordRequest): PredictWordsResponse

}
