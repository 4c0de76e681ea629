/*
 * Serves pages of numbers for sale, found by searching the repository for the given ctn within the
 * given category ids, to the Paging library through RxJava. The page key is a page index that
 * starts at 0 and ends at 10, with 100 numbers requested per page. Each response is flattened into
 * category headers and number items, and request errors become error results.
 */
package my.beeline.selfservice.ui.buynumber.numbers.pagingSource

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.selfservice.data.repository.numbers.NumbersRepository
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.NumbersListItem

class NumberItemPageSource(
    private val repository: NumbersRepository,
    private val categoriesId: HashSet<Long>,
    private val ctn: CharSequence
) : RxPagingSource<Int, NumbersListItem>() {
    /**
     * Page size sent with every search request.
     */
    private val amount = 100
    override fun getRefreshKey(state: PagingState<Int, NumbersListItem>): Int? {
        // A refresh restarts at the page nearest the anchor: a page with prevKey 2 gives 3, and
        // the first page (prevKey null, nextKey 1) gives 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1)
                    ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, NumbersListItem>> {
        // The initial load has no key and starts at page 0.
        val page = params.key ?: 0
        // onErrorReturn turns a failed request into LoadResult.Error, so the error shows up in the
        // paging load state.
        return repository.searchForNumberByCtn(ctn, amount, page, categoriesId).subscribeOn(
            Schedulers.io()
        ).map {
            toLoadResult(it, page)
        }.onErrorReturn { LoadResult.Error(it) }
    }

    private fun toLoadResult(data: List<GoldenNumbers>, position: Int): LoadResult<Int, NumbersListItem> {
        val newList = arrayListOf<NumbersListItem>()
        for (item in data) {
            item.area?.let {
                // A category gets a header only on page 0 and only if it has numbers there. Later
                // pages add numbers without headers.
                if (item.getNumbers().isNotEmpty() && position == 0) {
                    newList.add(NumbersListItem.Header(it.id, it.area, it.price))
                }
            }
            item.getNumbers().forEach { numbers ->
                newList.add(NumbersListItem.Number(numbers))
            }
        }
        // Keys stay within 0 to 10, so at most eleven pages are requested and page 0 has nothing
        // before it.
        return LoadResult.Page(
            data = newList,
            prevKey = if (position == 0) {
                null
            } else {
                position - 1
            },
            // page 10 is the last one
            nextKey = when (position) {
                10 -> {
                    null
                }
                else -> {
                    position + 1
                }
            }
        )
    }
}
