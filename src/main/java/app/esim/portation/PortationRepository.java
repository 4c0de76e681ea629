/*
 * Declares the portation and eSIM calls as Kotlin suspend functions seen from Java. Each takes a
 * Continuation and returns Object, which is either the result or the coroutine suspension marker.
 * All results but one arrive wrapped in ApiResult.
 */
package app.esim.portation;

import app.money.ApiResult;
import kotlin.coroutines.Continuation;
import my.beeline.hub.data.models.selfservice.MessageScreen;
import my.beeline.selfservice.entity.EsimData;
import my.beeline.selfservice.entity.EsimSupport;
import my.beeline.selfservice.data.PortationData;
import okhttp3.ResponseBody;

public interface PortationRepository {
    Object loadEsimSupport(EsimSupport esimSupport, Continuation<? super ApiResult<MessageScreen>> continuation);

    /**
     * Unlike the other methods, the PortationData comes back without an ApiResult wrapper.
     */
    Object getPortationData(Continuation<? super PortationData> genderLambda);

    Object fetchPortation(String str, Continuation<? super ApiResult<MessageScreen>> onSendSmsPressed);

    Object submitPortation(Continuation<? super ApiResult<EsimData>> continuation);

    Object getPortationStatus(Continuation<? super ApiResult<MessageScreen>> firstNameLambda);

    Object checkPortationEligibility(Continuation<? super ApiResult<ResponseBody>> continuation);

    Object updatePortation(String str, Continuation<? super ApiResult<ResponseBody>> addressSelectionViewModel);
}
