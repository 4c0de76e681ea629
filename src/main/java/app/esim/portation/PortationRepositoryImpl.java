package app.esim.portation;

import app.feature.otp.AddressSelectionViewModel;

import app.gartadex.FirstNameLambda;
import app.gartadex.GenderLambda;

import app.mnp.number.OnSendSmsPressed;

import my.beeline.selfservice.data.PortationDao;
import my.beeline.selfservice.entity.EsimSupport;

/**
 * Forwards every call to one of two APIs or the DAO; the method names here differ from the calls
 * they make.
 */
public final class PortationRepositoryImpl implements PortationRepository {
    public final MnpApi esimSupportService;
    public final AuthApi portationService;
    public final PortationDao portationDao;

    public PortationRepositoryImpl(MnpApi mnpApi, AuthApi authApi, PortationDao portationDao) {
        this.esimSupportService = mnpApi;
        this.portationService = authApi;
        this.portationDao = portationDao;
    }

    @Override
    public final Object loadEsimSupport(EsimSupport esimSupport, app.gartadex.ExecuteContinuation continuation) {
        // Delegates to submitEsimSupport on the MNP API.
        return esimSupportService.submitEsimSupport(esimSupport, continuation);
    }

    @Override
    public final Object getPortationData(GenderLambda genderLambda) {
        // Reads portation data through the DAO, always with 0 as its first argument.
        return portationDao.getPortationData(0, genderLambda);
    }

    @Override
    public final Object fetchPortation(String str, OnSendSmsPressed onSendSmsPressed) {
        return portationService.checkPortable(str, onSendSmsPressed);
    }

    @Override
    public final Object submitPortation(mnp.message.ExecuteContinuation continuation) {
        // Despite its name, this returns the eSIM certificate request.
        return esimSupportService.getEsimCertificate(continuation);
    }

    @Override
    public final Object getPortationStatus(FirstNameLambda firstNameLambda) {
        // Calls activateTempNumber rather than a status lookup.
        return esimSupportService.activateTempNumber(firstNameLambda);
    }

    @Override
    public final Object checkPortationEligibility(mnp.message.ExecuteContinuation2 continuation) {
        // Returns the process status from the MNP API.
        return esimSupportService.getProcessStatus(continuation);
    }

    @Override
    public final Object updatePortation(String str, AddressSelectionViewModel addressSelectionViewModel) {
        // Sends an OTP to the given string through the auth API.
        return portationService.sendOtp(str, addressSelectionViewModel);
    }
}
