/*
 * Card data lookups in Kotlin suspend form: each takes a Continuation and returns either the
 * ApiResult or the suspension marker.
 */
package app.simply.card;

import java.util.List;

import app.money.ApiResult;
import kotlin.coroutines.Continuation;

public interface CardRepository {

    Object getCvv(final String uuid, final Continuation<? super ApiResult<CardCvv>> c);

    Object getCards(final Continuation<? super ApiResult<List<JalleVioResponse>>> c);

    Object getPan(final String uuid, final Continuation<? super ApiResult<PanResponse>> c);
}
