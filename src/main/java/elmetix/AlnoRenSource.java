/*
 * Declares the elmetix data source: a suspending lookup of order topics by key, and a paged flow
 * of orders for a history request.
 */
package elmetix;

import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder;

import app.money.ApiResult;
import java.util.List;
import kotlin.coroutines.Continuation;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderTopic;

public interface AlnoRenSource {
    Object getTopics(String key, Continuation<? super ApiResult<List<WeldeTecOrderTopic>>> continuation);

    Flow<PagingData<WeldeTecOrder>> observeOrders(ObbeFenHistoryRequest request);
}
