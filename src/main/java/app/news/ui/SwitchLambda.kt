/*
 * Acts as one shared function type whose behavior is chosen by the `switch` value, with the two
 * captured values cast to whatever the chosen branch needs. The branches fill lazy lists of news
 * and notification categories, write text input into Compose state, draw a date-range highlight,
 * build a detail screen state, cache and post offer data, make DAO calls, chain a mobile ID
 * request, and format text. A captured value of the wrong type fails with a ClassCastException
 * only when invoke runs. Branches without their own return yield Unit.
 */
package app.news.ui

import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.MutableLiveData
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import androidx.sqlite.SQLiteConnection
import app.callbacks2.ResultLambda
import app.chat2.ChatDaoImpl
import app.formatting.TextFormatter
import app.lambdas.ListContentTypeLambda
import app.phone.replaceUrlSpans
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import app.news3.NewsData
import app.news3.NewsItem
import app.notifications.category.NotificationCategoryItemContent
import app.notifications.NotificationContentType
import app.notificationsettings.NotificationCategoryModel
import app.purchase.PurchaseLambda
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.NumberPurchaseUseCase
import weldetec.SolsaRixDetailUseCase
import kotlinx.coroutines.flow.update
import lifestyle.DispatchFunction
import my.beeline.hub.data.models.bls.VelveRia
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.identification.selfservice.register.UserRegisterComponentImpl
import my.beeline.hub.room.tables.ChatMessageEntity
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsViewModel
import my.beeline.selfservice.data.AuthDao_Impl
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.AuthResponseV2

class SwitchLambda(
    private val lambda1: Any?,
    private val `switch`: Int,
    private val lambda2: Any?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (this@SwitchLambda.`switch`) {
            0 -> {
                // Adds one list item per news entry with no keys. Each content type comes from
                // DispatchLambda2 branch 0 with NullFunction, so it is null for every item.
                val lazy = arg as LazyListScope
                val newsData = lambda1 as NewsData
                val blc = lambda2 as (NewsItem) -> Unit
                lazy.items(
                    count = newsData.items.size,
                    key = null,
                    contentType = DispatchLambda2(NullFunction, 0, newsData.items),
                    itemContent = LazyItemContent(newsData.items, blc)
                )
            }

            1 -> {
                // Each new input clears the store's ID data and IIN error before the raw text is
                // saved.
                val boba = arg as String

                (lambda1 as UserRegisterComponentImpl).store.uiState.update {
                    it.copy(data = IdData(), incorrectIIN = null)
                }
                (lambda2 as MutableState<String>).value = boba
            }

            2 -> {
                // The error is cleared on every change, but text longer than 8 characters is not
                // stored: a 9-character paste leaves the previous value in place.
                val value = arg as String
                (lambda1 as MutableState<Throwable?>).value = null
                if (value.length <= 8) {
                    (lambda2 as MutableState<String>).value = value
                }
            }

            3 -> {
                // Paints the highlight of a selected date range behind the day cells, then the content
                val scope = arg as ContentDrawScope
                val colors = lambda2 as B0.t_2
                B0.m0_2.a
                with(scope) {
                    val cellWidth = B0.P_2.a.toPx()
                    val cellHeight = B0.P_2.a.toPx()
                    val highlightHeight = D0.c_2.i.toPx()
                    // Centers the highlight vertically in the cell; a cell height of 40 and a
                    // highlight of 32 give 4 of padding.
                    val verticalPadding = (cellHeight - highlightHeight) / 2
                    // Seven cells per row; the width left over is spread between them
                    val horizontalGap = (size.width - 7 * cellWidth) / 7
                    val rangeInfo = lambda1 as B0.x1_2
                    val start = rangeInfo.a
                    val end = rangeInfo.b
                    // Distance from one cell's left edge to the next.
                    val cellStep = cellWidth + horizontalGap
                    val halfGap = horizontalGap / 2
                    // Flag c starts the highlight at the cell's middle instead of its left edge.
                    // With cellWidth 40, gap 8, column 2 and c set: 2*48 + 20 + 4 = 120.
                    var startX = start.x * cellStep + (if (rangeInfo.c) cellWidth / 2 else 0f) + halfGap
                    val startY = start.y * cellHeight + verticalPadding
                    // Flag d ends the highlight at the cell's middle instead of its right edge.
                    var endX = end.x * cellStep + (if (rangeInfo.d) cellWidth / 2 else cellWidth) + halfGap
                    val endY = end.y * cellHeight + verticalPadding
                    val isRtl = layoutDirection == LayoutDirection.Rtl
                    // Mirrors both x values so they are measured from the right edge in
                    // right-to-left layouts.
                    if (isRtl) {
                        startX = size.width - startX
                        endX = size.width - endX
                    }
                    val color = colors.v
                    // On a single row this spans from start to end. Otherwise it runs to the row's
                    // far edge: width minus startX in LTR, or minus startX in RTL.
                    drawRect(
                        color = color,
                        topLeft = Offset(startX, startY),
                        size = Size(
                            if (start.y == end.y) endX - startX
                            else if (isRtl) -startX
                            else size.width - startX,
                            highlightHeight
                        )
                    )
                    if (start.y != end.y) {
                        // Fills the full rows between the first and last. With start row 1 and end
                        // row 4, the loop covers offsets 2 and 1, which are rows 3 and 2. On
                        // adjacent rows the range 0 downTo 1 is empty.
                        for (row in end.y - start.y - 1 downTo 1) {
                            drawRect(
                                color = color,
                                topLeft = Offset(0f, row * cellHeight + startY),
                                size = Size(size.width, highlightHeight)
                            )
                        }
                        // The last row runs from the leading edge up to endX.
                        drawRect(
                            color = color,
                            topLeft = Offset(if (layoutDirection != LayoutDirection.Ltr) size.width else 0f, endY),
                            size = Size(if (isRtl) endX - size.width else endX, highlightHeight)
                        )
                    }
                    // Content is drawn after the highlight so the day cells sit on top of it.
                    drawContent()
                }
            }

            4 -> {
                val intent = arg as String
                // Only a non-null result replaces the state; a null result leaves it unchanged.
                val data: String? = (lambda1 as ObteTecViewModel).deeplinkToMethod(intent)
                if (data != null) {
                    (lambda2 as MutableState<String>).value = data
                }
            }

            5 -> {
                arg as SolsaRixDetailsState
                val it = (lambda1 as SolsaRixDetailUseCase.Result.Success).offer

                val screen = (lambda2 as SolsaRixDetailsViewModel)

                // Built from four translator keys, passed in this order.
                val planConfirmState = DispatchFunction(
                    screen.translator.get("fmc_constructor_activate_price_plan"),
                    screen.translator.get("fmc_constructor_activate_price_plan_description"),
                    screen.translator.get("yes"),
                    screen.translator.get("no")
                )

                // Returns a fresh success state for the offer in the captured result, with both
                // dialog flags starting false.
                return SolsaRixDetailsState.Success(
                    mainConfig = planConfirmState,
                    shouldShowAlertDialog = false,
                    firstButtonClicked = false,
                    product = it,
                    valueHeader = screen.translator.get("fmc_constructor_msisdn_title"),
                    submitButtonText = screen.translator.get("connect"),
                )
            }

            6 -> {
                val liveData = lambda2 as MutableLiveData<Resource<VelveRia>>
                val plans = arg as VelveRia
                // As OfferRepositoryImpl.getVelveria's success callback: cache, then post.
                (lambda1 as OfferRepositoryImpl).preferences.velveria = plans
                // postValue hands delivery to the main thread, so this callback may run on any
                // thread.
                liveData.postValue(Resource.success(plans))
            }
            7 -> {
                (lambda1 as ChatDaoImpl).insertAdapter.insert(arg as SQLiteConnection, lambda2 as ChatMessageEntity)
            }
            8 -> {
                val impl = lambda2 as DorteDorRepositoryImpl
                val error = arg as Throwable
                // Errors go to the repository's handleError together with the captured LiveData.
                impl.handleError(error, lambda1 as MutableLiveData<Resource<Any?>>)
            }
            9 -> {
                // Returns whatever the auth query gives for the two captured strings on the
                // supplied connection.
                return AuthDao_Impl.queryAuth(lambda1 as String?, lambda2 as String?, arg as SQLiteConnection)
            }
            10 -> {
                arg as MessageScreen
                val first = lambda1 as MnpDependencies
                val second = lambda2 as String

                // Calls setPriceplanId with the captured string and 0.
                first.portationDao.setPriceplanId(second, 0)
            }

            11 -> {
                val r = arg as AuthResponseV2

                val impl = (lambda1 as NumberPurchaseUseCase)
                val phone = (lambda2 as String)
                // Starts the mobile ID request with the captured phone and the access token from
                // the auth response.
                val request = impl.mobileIdService.start(phone, r.accessToken)
                // The success value of the request is passed to ResultLambda branch 19, which
                // wraps PurchaseLambda branch 12 with the same use case and phone.
                return SingleDoOnSuccess(request, ResultLambda(19, PurchaseLambda(impl, 12, phone)))
            }

            12 -> {
                val tv = (arg as TextView)
                // The !! throws if the formatter returns null for the captured text.
                val spannable = TextFormatter.format(63, lambda1 as String)!!

                // Hands the captured callback to replaceUrlSpans and sets the result as the view's
                // text.
                tv.text = spannable.replaceUrlSpans(lambda2 as (String) -> Unit)
            }

            else -> {
                // Every switch value above 12 lands here: one unkeyed list item per notification
                // category, with content types from ListContentTypeLambda.
                val lazy = arg as LazyListScope
                val data = lambda1 as NotificationCategoryModel.NotificationCategoryTypeData
                val bliap = lambda2 as (Any) -> Unit
                val categories = data.categories
                lazy.items(
                    count = categories.size,
                    key = null,
                    contentType = ListContentTypeLambda(NotificationContentType, categories, 2),
                    itemContent = NotificationCategoryItemContent(categories, bliap, data)
                )
            }
        }

        return Unit
    }
}
