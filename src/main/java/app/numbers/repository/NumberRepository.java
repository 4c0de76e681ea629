package app.numbers.repository;

import app.buynumber.delivery.GetRegionsCoroutine;
import app.screens.BirthDateLambda;
import app.screens.FirstNameLambda;
import app.screens.MiddleNameLambda;
import buynumber.start.GetAuthTokenContinuation;

import java.util.HashSet;

import my.beeline.selfservice.entity.LoginToBuyNumber;
import my.beeline.selfservice.entity.ReserveNumber;

/**
 * Suspend-style repository; every method takes a continuation and may return a result or a
 * suspension marker.
 */
public interface NumberRepository {
    Object requestNumberCode(String number, String value, MiddleNameLambda continuation);

    Object loadNumbers(GetRegionsCoroutine continuation);

    Object loadNumberOffers(FirstNameLambda continuation);

    Object loadNumberDetails(GetRegionsCoroutine.Continuation continuation);

    /**
     * The numbers come as a set, so duplicates are collapsed before the update.
     */
    Object updateNumbers(HashSet numbers, BirthDateLambda continuation);

    Object reserveNumber(ReserveNumber reserveNumber, MiddleNameLambda continuation);

    Object loginToBuyNumber(LoginToBuyNumber loginToBuyNumber, GetAuthTokenContinuation continuation);
}
