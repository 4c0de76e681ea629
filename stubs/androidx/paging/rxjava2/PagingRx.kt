// Stand-in for androidx.paging:paging-rxjava2 (not served here): the Pager's flow of pages as an
// RxJava 2 Flowable, through kotlinx-coroutines-rx3 and the RxJava 3-to-2 bridge.
@file:JvmName("PagingRx")
package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Flowable
import kotlinx.coroutines.rx3.asFlowable

val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = RxJavaBridge.toV2Flowable(flow.asFlowable())
