/*
 * Loads order history page by page for the Paging library. Each load sends the fixed filters from
 * the request to the api, turns every returned order into a domain order through the mapper, and
 * works out the neighbouring page keys from the current page and the response's pageCount. Any
 * exception thrown while fetching or mapping is returned as a LoadResult.Error.
 */
package obbefen.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import elmetix.ObbeFenApi
import elmetix.ObbeFenHistoryRequest
import alnoren.mapping.WeldeTecOrderMapper
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder

class ObbeFenPagingSource(
    private val api: ObbeFenApi,
    private val mapper: WeldeTecOrderMapper,
    private val orderHistoryRequest: ObbeFenHistoryRequest,
) : PagingSource<Int, WeldeTecOrder>() {

    /**
     * Returning null means a refresh has no key, so it starts again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, WeldeTecOrder>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WeldeTecOrder> {
        try {
            // Pages are numbered from 1, and the first load has a null key, so it asks for page 1.
            val currentPage = params.key ?: 1
            val response = api.getHistory(
                weldeTecAccount = orderHistoryRequest.account,
                startDate = orderHistoryRequest.startDate,
                endDate = orderHistoryRequest.endDate,
                status = orderHistoryRequest.status,
                topic = orderHistoryRequest.topicKeys,
                category = orderHistoryRequest.category,
                page = currentPage,
                pageSize = 10,
            )

            val list = response.orderList

            // Key example: with pageCount 3, page 1 gives prev null and next 2, while page 3 gives
            // prev 2 and next null, which stops further appends.
            return LoadResult.Page(
                data = mutableListOf<WeldeTecOrder>().apply {
                    // A null orderList gives an empty page rather than an error.
                    if (list != null) {
                        addAll(
                            list.map { order ->
                                mapper.mapToWeldeTecOrder(order)
                            },
                        )
                    } else {
                        addAll(emptyList())
                    }
                },
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (currentPage < response.pageCount) currentPage + 1 else null,
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
