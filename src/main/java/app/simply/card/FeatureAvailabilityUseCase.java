package app.simply.card;

import app.money.ApiResult;
import kotlin.coroutines.Continuation;

/**
 * Suspending check of whether the card feature is available (Kotlin sees a suspend execute()).
 */
public interface FeatureAvailabilityUseCase {

    Object execute(final Continuation<? super ApiResult<FeatureResponse>> continuation);
}
