package app.esim.portation;

import app.feature.otp.AddressSelectionViewModel;

import app.gartadex.FirstNameLambda;
import app.gartadex.GenderLambda;

import app.mnp.number.OnSendSmsPressed;

import my.beeline.selfservice.entity.EsimSupport;

/**
 * Portation and eSIM operations; each takes a continuation-style argument and returns its result
 * as Object.
 */
public interface PortationRepository {
    Object loadEsimSupport(EsimSupport esimSupport, app.gartadex.ExecuteContinuation continuation);

    Object getPortationData(GenderLambda genderLambda);

    Object fetchPortation(String str, OnSendSmsPressed onSendSmsPressed);

    Object submitPortation(mnp.message.ExecuteContinuation continuation);

    Object getPortationStatus(FirstNameLambda firstNameLambda);

    Object checkPortationEligibility(mnp.message.ExecuteContinuation2 continuation);

    Object updatePortation(String str, AddressSelectionViewModel addressSelectionViewModel);
}
