/*
 * Loads the phone numbers that match ctn within the chosen categories. Each page key is passed to
 * the repository as the offset, with 100 items requested per call. Each result group becomes an
 * optional area Header followed by one Number item per number, flattened into a single list.
 * Headers are emitted only on the first page, and a failed load becomes LoadResult.Error so that
 * Paging can retry.
 */
package my.beeline.selfservice.ui.buynumber.numbers.paging_source

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.selfservice.data.repository.numbers.NumbersRepository
import my.beeline.selfservice.entity.NumbersListItem

class NumberItemPageSource constructor(
    private val repository: NumbersRepository,
    private val categoriesId: HashSet<Long>,
    private val ctn: CharSequence
) : RxPagingSource<Int, NumbersListItem>() {

    private val amount = 100

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, NumbersListItem>> {
        // A null key means the initial load, so it starts at page 0. Keys run from 0 to 10, which
        // gives 11 pages in all.
        val offset = params.key ?: 0

        // The repository call runs on the IO scheduler, and its Single is bridged to RxJava 3.
        return RxJavaBridge.toV3Single(repository.searchForNumberByCtn(
            ctn,
            amount,
            offset,
            categoriesId
        )).subscribeOn(Schedulers.io())
            .map<LoadResult<Int, NumbersListItem>> { data ->
                val listItemList = mutableListOf<NumbersListItem>()
                // Example: on page 0, a group with an area and three numbers yields Header,
                // Number, Number, Number. On page 1 the same group yields only the three Numbers.
                data.forEach { goldenNumbers ->
                    goldenNumbers.area?.let { area ->
                        if (goldenNumbers.numbers.isNotEmpty() && offset == 0) {
                            listItemList.add(
                                NumbersListItem.Header(
                                    area.id,
                                    area.area,
                                    area.price
                                )
                            )
                        }
                    }
                    goldenNumbers.numbers.forEach {
                        listItemList.add(NumbersListItem.Number(it))
                    }
                }
                // Page 10 is the last one
                LoadResult.Page<Int, NumbersListItem>(
                    data = listItemList,
                    prevKey = if (offset == 0) null else offset - 1,
                    nextKey = if (offset == 10) null else offset + 1
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

    override fun getRefreshKey(state: PagingState<Int, NumbersListItem>): Int? {
        val position = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(position) ?: return null
        // The key is taken from the page nearest the anchor. A page with prevKey 2 gives 3, while
        // the first page (prevKey null, nextKey 1) gives 0.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
