/*
 * Declares the self-service remote calls for SIM, eSIM, delivery, payment and order flows. Each
 * method returns a plain Object and takes as its last argument an object of a type dedicated to
 * that call, so callers must pass the matching type. The leading arguments are an id string and,
 * for some calls, a second string or a payload such as SIM info, a delivery method or form data.
 */
package sim.repository.coroutines;

import my.beeline.hub.data.models.custom.Resource2;
import my.beeline.selfservice.ScreensDto;
import my.beeline.selfservice.entity.CSEsimSupport;
import my.beeline.selfservice.entity.SimInfo;
import my.beeline.selfservice.entity.StartProcessCSA;
import my.beeline.selfservice.entity.delivery.DeliveryFormData;

import app.selfservice.flow.SendMnpEsimSupportedSuspend;
import app.selfservice.flow.StartProcessSuspend;
import app.selfservice.flow.ValidateImsiSuspend;
import app.selfservice.flow.VerifySelfieSuspend;
import app.selfservice.flow.PaymentStatusCoroutine;
import app.selfservice.flow.PickDeliveryTypeContinuation;
import app.selfservice.flow.MakePaymentSuspend;
import app.selfservice.flow.GetStatusSuspend;
import app.selfservice.flow.CancelOrderCoroutine;
import app.selfservice.flow.GetReasonSuspend;
import app.selfservice.flow.OrderContentByIdCoroutine;
import app.selfservice.flow.DeliveryRegionsCoroutine;
import app.selfservice.flow.FirstScreenCoroutine;

import okhttp3.MultipartBody;

import selfservice.welrenor.DeliveryMethod;

import kf.d_2;

public interface ServiceRemoteDataSource {
    Object activateEsim(String id, CSEsimSupport support, SendMnpEsimSupportedSuspend continuation);

    Object cancelOrder(String id, MakePaymentSuspend continuation);

    Object checkEligibility(String id, CancelOrderCoroutine continuation);

    /**
     * fetchBalance and fetchConfig are the only calls that take no id.
     */
    Object fetchBalance(DeliveryRegionsCoroutine continuation);

    Object fetchConfig(GetReasonSuspend continuation);

    Object fetchHistory(String id, String extra, OrderContentByIdCoroutine continuation);

    Object fetchInvoice(String id, FirstScreenCoroutine continuation);

    Object fetchStatus(String id, String extra, PaymentStatusCoroutine continuation);

    Object replaceSim(String id, SimInfo simInfo, ValidateImsiSuspend continuation);

    /**
     * The request body is passed as a prebuilt multipart part, so the caller chooses its name,
     * file name and content type.
     */
    Object requestCallback(String id, MultipartBody.Part part, VerifySelfieSuspend continuation);

    /**
     * The only declaration whose last parameter states its result type, a Resource2 of ScreensDto,
     * instead of using a dedicated class.
     */
    Object submitDeliveryForm(String id, DeliveryFormData deliveryFormData, d_2<? super Resource2<ScreensDto>> continuation);

    Object submitPayment(String id, DeliveryMethod deliveryMethod, PickDeliveryTypeContinuation continuation);

    Object updateProfile(String id, GetStatusSuspend continuation);

    Object startProcess(String id, StartProcessCSA startProcessCSA, StartProcessSuspend continuation);
}
