/*
 * Declares two suspending calls, one to load the available periods and one to submit a key with
 * start and end date strings, each wrapping its DTO in ApiResult.
 */
package app.data.source;

import app.money.ApiResult;
import dto.transaction.DorleRenAvailablePeriodsDto;
import dto.transaction.DorleRenDto;
import kotlin.coroutines.Continuation;

public interface ItemSource {
    Object loadItem(Continuation<? super ApiResult<DorleRenAvailablePeriodsDto>> notificationRequest);
    Object submitItem(String key, String startDate, String endDate, Continuation<? super ApiResult<DorleRenDto>> continuationCallback);
}
