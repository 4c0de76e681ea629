/*
 * Implements ItemSource by forwarding each call unchanged to the PostpaidApi given at
 * construction, so the adapter adds no logic of its own.
 */
package app.data.source;

import app.money.ApiResult;
import dto.transaction.DorleRenAvailablePeriodsDto;
import dto.transaction.DorleRenDto;
import kotlin.coroutines.Continuation;

public final class ItemSourceAdapter implements ItemSource {
    public final PostpaidApi delegate;

    public ItemSourceAdapter(PostpaidApi postpaidApi) {
        this.delegate = postpaidApi;
    }

    @Override // app.data.source.ItemSource
    public final Object loadItem(Continuation<? super ApiResult<DorleRenAvailablePeriodsDto>> notificationRequest) {
        // Returns whatever the API call returns, which under Kotlin's suspend convention is either
        // the result or the coroutine-suspended marker.
        return this.delegate.getPostpaidPeriods(notificationRequest);
    }

    @Override // app.data.source.ItemSource
    public final Object submitItem(String str, String str2, String str3, Continuation<? super ApiResult<DorleRenDto>> continuationCallback) {
        // The three strings keep their order when forwarded: key, then start date, then end date.
        return this.delegate.getPostpaidDetails(str, str2, str3, continuationCallback);
    }
}
