/*
 * Turns backend topic filters into domain topics and exposes order history as paged data. History
 * loading is delegated to ObbeFenPagingSource, which is built from the shared api, mapper and
 * request.
 */
package elmetix

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.money.ApiResult
import app.money.map
import alnoren.mapping.WeldeTecOrderMapper
import obbefen.ui.ObbeFenPagingSource
import kotlinx.coroutines.flow.Flow
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderTopic

class ObbeFenRepository(@JvmField val api: ObbeFenApi,
                                    @JvmField val dataSource: WeldeTecOrderMapper) : AlnoRenSource {

    override suspend fun getTopics(topicName: String): ApiResult<List<WeldeTecOrderTopic>> {
        // A missing topics list becomes an empty list, and a missing key or name becomes an empty
        // string, so callers never see nulls from a successful result.
        return api.getFilters(topic = topicName)
            .map { topics ->
                topics.topicsList
                    ?.map { topic ->
                        WeldeTecOrderTopic(
                            key = topic.key ?: "",
                            name = topic.topic ?: ""
                        )
                    }
                    .orEmpty()
            }
    }

    override fun observeOrders(request: ObbeFenHistoryRequest): Flow<PagingData<WeldeTecOrder>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 56
            ),
            pagingSourceFactory = {
                ObbeFenPagingSource(api, dataSource, request)
            }
        ).flow
    }
}
