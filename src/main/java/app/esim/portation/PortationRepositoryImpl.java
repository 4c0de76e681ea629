/*
 * Implements PortationRepository by pure delegation. Each method passes its arguments and
 * Continuation to exactly one of three collaborators and returns that call's Object unchanged, so
 * suspension, results and failures come straight from them. No state is kept beyond the three
 * final references.
 */
package app.esim.portation;

import my.beeline.selfservice.data.PortationDao;
import app.money.ApiResult;
import kotlin.coroutines.Continuation;
import my.beeline.hub.data.models.selfservice.MessageScreen;
import my.beeline.selfservice.entity.EsimData;
import my.beeline.selfservice.entity.EsimSupport;
import my.beeline.selfservice.data.PortationData;
import okhttp3.ResponseBody;

public final class PortationRepositoryImpl implements PortationRepository {
    public final MnpApi esimSupportService;
    public final AuthApi portationService;
    public final PortationDao portationDao;

    public PortationRepositoryImpl(MnpApi mnpApi, AuthApi authApi, PortationDao portationDao) {
        this.esimSupportService = mnpApi;
        this.portationService = authApi;
        this.portationDao = portationDao;
    }

    /**
     * Delegates to MnpApi.submitEsimSupport, passing the EsimSupport as given.
     */
    @Override
    public final Object loadEsimSupport(EsimSupport esimSupport, Continuation<? super ApiResult<MessageScreen>> continuation) {
        return esimSupportService.submitEsimSupport(esimSupport, continuation);
    }

    /**
     * Reads through the DAO with a fixed 0 as its first argument.
     */
    @Override
    public final Object getPortationData(Continuation<? super PortationData> genderLambda) {
        return portationDao.getPortationData(0, genderLambda);
    }

    /**
     * Calls AuthApi.checkPortable with the given string.
     */
    @Override
    public final Object fetchPortation(String str, Continuation<? super ApiResult<MessageScreen>> onSendSmsPressed) {
        return portationService.checkPortable(str, onSendSmsPressed);
    }

    /**
     * Returns whatever MnpApi.getEsimCertificate produces.
     */
    @Override
    public final Object submitPortation(Continuation<? super ApiResult<EsimData>> continuation) {
        return esimSupportService.getEsimCertificate(continuation);
    }

    /**
     * Backed by MnpApi.activateTempNumber.
     */
    @Override
    public final Object getPortationStatus(Continuation<? super ApiResult<MessageScreen>> firstNameLambda) {
        return esimSupportService.activateTempNumber(firstNameLambda);
    }

    /**
     * Backed by MnpApi.getProcessStatus, whose raw ResponseBody stays inside the ApiResult.
     */
    @Override
    public final Object checkPortationEligibility(Continuation<? super ApiResult<ResponseBody>> continuation) {
        return esimSupportService.getProcessStatus(continuation);
    }

    /**
     * Calls AuthApi.sendOtp with the given string.
     */
    @Override
    public final Object updatePortation(String str, Continuation<? super ApiResult<ResponseBody>> addressSelectionViewModel) {
        return portationService.sendOtp(str, addressSelectionViewModel);
    }
}
