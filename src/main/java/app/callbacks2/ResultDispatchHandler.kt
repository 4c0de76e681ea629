/*
 * Dispatches results, events and errors from streams, live data and drawing callbacks to their
 * handlers, chosen by the integer kind fixed at construction. target is cast to the screen, view
 * model, repository or use case that the chosen branch needs, and value is the incoming item. Some
 * branches return a new reactive stream or flow in place of Unit, so the caller uses the returned
 * value as the next step of a chain. Several branches only post a loading state when a
 * subscription starts.
 */
package app.callbacks2

import app.analytics3.AnalyticsTracker
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import my.beeline.selfservice.ui.buynumber.numbers.NumbersEvent
import com.arkivanov.decompose.router.stack.push
import android.content.Intent
import android.graphics.CornerPathEffect
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment

import agnostic.AgnosticAction
import my.beeline.hub.ui.main.dashboard.roaming.country.SelectCountryFragment
import my.beeline.hub.ui.common.adapter.DisplayItem
import app.di5.DashboardView
import app.dashboard.MapperLambda
import app.drawing.DrawArea
import my.beeline.hub.utils.Event
import app.screens.GoldenNumbersComponentImpl
import app.goldennumbers.GoldenNumbersState
import app.goldennumbers.SearchCoroutine
import app.graphics.NativePathEffect
import app.graphics.PaintFactory
import app.graphics.ShapeOutline
import app.graphics.ShapePath
import my.beeline.hub.navigation.Navigator
import app.otp.OtpResponse
import app.callbacks5.QrPayFragment
import app.disposables.DataState
import app.reactive.MessageScreenFlow
import app.reactive.ops.MappedFlow
import app.selfservice.flow.FunctionAdapter
import app.selfservice.flow.MnpCancelUseCase
import app.selfservice.flow.NumbersUseCase
import app.theme.PaletteColors


import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.mnp.root.DefaultMNPComponent
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2
import my.beeline.hub.data.models.chat.PredictWord
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmFragment
import my.beeline.hub.ui.main.detailz.pager.v2.detailing.simple.TransactionDetailFragment
import my.beeline.hub.ui.qr.confirm.QRConfirmActivity
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.getFormattedPrice
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.PurchaseStatusLoaderFragment
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel

/**
 * Only target is captured, and everything else arrives as the per-call value, so one instance
 * serves one kind against one target.
 */
class ResultDispatchHandler(
    private val kind: Int,
    private val target: Any?
) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                (target as Function0<Unit>).invoke()
                Unit
            }

            1 -> {
                val event = value as Event<*>
                // When the event yields no content, nothing is started.
                val model = event.getContentIfNotHandled() as QrPayModel?
                if (model != null) {
                    val fragment: Fragment = target as QrPayFragment
                    val fragmentContext = fragment.context
                    val confirmIntent = Intent(fragmentContext, QRConfirmActivity::class.java)
                    confirmIntent.putExtra("INTENT_QR_DATA", model)
                    // 1101 is the request code that the fragment's activity-result handling
                    // receives back.
                    fragment.startActivityForResult(confirmIntent, 1101)
                }
                Unit
            }

            2 -> {
                val list = value as List<*>?
                if (list != null) {
                    (target as TransactionDetailFragment).displayAdapter.setItems(list)
                }
                Unit
            }

            3 -> {
                val input = value as String
                val component = target as GoldenNumbersComponentImpl
                val store = component.store
                val buyState = store.state
                // the last argument is the mask of fields that keep their current value
                while (true) {
                    val current = buyState.value
                    if (buyState.compareAndSet(
                            current,
                            GoldenNumbersState.Content.copyWith(
                                current as GoldenNumbersState.Content,
                                false, false, null, null, input, null, 0, 959
                            )
                        )
                    ) break
                }
                buyState.apply {
                    // For example, "123" (length 3) starts a search for that text, while "12"
                    // restores the full golden number list without searching.
                    if (input.length > 2) {
                        update {
                            GoldenNumbersState.Content.copyWith(
                                it as GoldenNumbersState.Content,
                                false, true, null, null, null, null, 0, 1021
                            )
                        }
                        // The search runs on the store's scope after the state update, so it
                        // starts from the state already written above.
                        store.scope.launch(block = SearchCoroutine(store, input, null))
                    } else {
                        update {
                            GoldenNumbersState.Content.copyWith(
                                it as GoldenNumbersState.Content,
                                false, false, store.goldenNumbers, null, null, null, 0, 1015
                            )
                        }
                    }
                }
                Unit
            }

            4 -> {
                val drawArea = value as DrawArea
                val pathState = target as MutableState<*>
                val path = pathState.value as ShapePath
                // The packed size holds width in its high 32 bits as float bits, so the shift
                // followed by fromBits recovers the width in pixels.
                val width = Float.fromBits((drawArea.packedSize() shr 32).toInt())
                val triangleTop = 0.0f
                path.moveTo(width / 2.0f, triangleTop)
                val arrowHeight = 12f
                // For example, with a width of 200 px and a density of 2, the apex is at (100, 0)
                // and the base runs from (0, 24) to (200, 24).
                path.lineTo(triangleTop, drawArea.toPx(arrowHeight))
                path.lineTo(width, drawArea.toPx(arrowHeight))
                path.close()
                val canvas = drawArea.drawContext().canvas()
                val outline = ShapeOutline.Generic(pathState.value as ShapePath)
                val paint = PaintFactory.create()
                paint.setColor(PaletteColors.FILL)
                // The corner path effect rounds the triangle's corners with a 4 dp radius,
                // converted to pixels for the current density.
                paint.setPathEffect(NativePathEffect(CornerPathEffect(drawArea.toPx(4f))))
                canvas.drawPath(outline.path, paint)
                Unit
            }

            5 -> {
                val event = value as Event<*>
                val error = event.getContentIfNotHandled() as Exception?
                if (error != null) {
                    val fragment = target as PasswordConfirmFragment
                    // requireContext throws if the fragment is not attached, so this branch only
                    // works while the fragment is on screen.
                    fragment.exceptionHandler.handle(
                        fragment.requireContext(),
                        error
                    )
                }
                Unit
            }

            // Like the repository branches below, this turns the repository's mapped exception
            // into an error stream, so the chain fails with that exception and not with the raw
            // throwable.
            6 -> io.reactivex.Single.error<Any>(
                (target as ChangeSimAuthorizedRepositoryImpl).getError<Nothing>(value as Throwable).exception
            )

            // makeMNPPayment's onErrorResumeNext: the mapped exception is rethrown as an error stream.
            7 -> io.reactivex.Observable.error<Any>(
                (target as MnpRepositoryImpl).getError<Nothing>(value as Throwable).exception
            )

            8 -> {
                val data = value as EsimData
                (target as DefaultMNPComponent).stack.push(
                    DefaultMNPComponent.Child.EsimActivate(data)
                )
                Unit
            }

            9 -> io.reactivex.Observable.error<Any>(
                (target as NumbersRepositoryImpl).getError<Nothing>(value as Throwable).exception
            )

            // refreshNumbers' error: progress off, the error screen shown and the failure logged.
            10 -> {
                val viewModel = target as NumbersViewModel
                viewModel.event(NumbersEvent.RefreshProgress(false))
                // The value must be an Exception, and any other Throwable fails the cast.
                val exception = value as Exception
                viewModel.event(NumbersEvent.ErrorMessageScreen(parseErrorToMessageScreen(exception)))
                viewModel.selfServiceAnalytics.logEvent(
                    AnalyticsTracker.AnalyticsEvent(
                        eventName = "numberDisplayFailed",
                        error = exception,
                        process = "buy number",
                    )
                )
            }

            // cancelOrder's doOnSubscribe: loading is posted before the cancel request runs.
            11 -> {
                // The subscription value is only type-checked and its contents are not read.
                value as DataState
                (target as NumberPurchaseOrderInfoViewModel).orderInfo.postValue(Result.loading())
            }

            12 -> PurchaseStatusLoaderFragment.onStatusResult(
                target as PurchaseStatusLoaderFragment,
                value as Result<*>
            )

            // getGovData's doOnSubscribe: loading is posted before the request runs.
            13 -> {
                value as DataState
                (target as UserDataRegisterViewModel).govData.postValue(Result.loading())
            }

            // startProcessAfterVerification's doOnSubscribe (through subscribeMessageScreen):
            // loading is posted to the loader result before the request runs.
            14 -> {
                value as DataState
                (target as CSALoaderViewModel).loaderResult.postValue(Result.loading())
            }

            // switchPaymentToggle's success: the new total goes into the first order item and the
            // price text, and the shared result is cleared.
            15 -> {
                val payment = value as Int
                val viewModel = target as CSAOrderContentViewModel
                // If the content, its data or the first item is null, the total is not written,
                // but the price text and the cleared result are still posted. If data is present,
                // it must hold at least one item.
                viewModel.orderContent.value?.data?.get(0)?.totalPayment = payment
                viewModel.totalPrice.postValue(getFormattedPrice(payment))
                viewModel.sharedResult.postValue(Result.empty())
            }

            // getEsimCertificate's doOnSubscribe: loading is set before the certificate request runs.
            16 -> {
                value as DataState
                (target as MNPEsimViewModel).setEsimCertificateResult(Result.loading())
            }

            // Like branch 12, this delegates to a static handler and returns its result.
            17 -> MNPOtpViewModel.handleOtpResponse(
                target as MNPOtpViewModel,
                value as OtpResponse
            )

            18 -> {
                val useCase = target as MnpCancelUseCase
                // MNP auth data is cleared before all stored MNP data is deleted.
                useCase.authDao.clearMNPAuthData()
                useCase.dataDao.deleteAll()
                Unit
            }

            19 -> {
                val optional = value as Optional<*>
                val screen = optional.value as MessageScreen?
                if (screen != null) {
                    val buttons: List<ActionButton>? = screen.actions
                    if (buttons != null && buttons.isNotEmpty()) {
                        // A matching button means the delivery type "ESIM" is saved, and the flow
                        // returned early maps that save's result, so the optional is not passed on
                        // in that case.
                        val needsEsim = buttons.any { it.url == "https://links.example/delivery-type" }
                        if (needsEsim) {
                            val saved = (target as NumbersUseCase).numbersRepository
                                .saveSelectedDeliveryType("ESIM")
                            return MappedFlow(saved, FunctionAdapter(MapperLambda(11)))
                        }
                    }
                }
                // A missing screen, no actions or no matching button passes the optional through
                // unchanged.
                MessageScreenFlow.just(optional)
            }

            20 -> {
                val list = value as List<*>?
                val fragment = target as ChatFragment2
                val binding = fragment.binding
                // A null list fails here with a NullPointerException, so the source must emit a
                // list.
                list!!
                val visibility =
                    if (list.isEmpty() || fragment.binding.input.text.length <= 2) View.GONE else View.VISIBLE
                binding.predictWords.visibility = visibility
                fragment.predictWordAdapter.submitList(list as List<PredictWord>)
                Unit
            }

            21 -> {
                val list = value as List<*>?
                list!!
                val fragment = target as SelectCountryFragment
                // The error tint is used when the list is empty or starts with the not-found row.
                fragment.changeSearchViewStyle(list)
                fragment.mAdapter.update(list as MutableList<DisplayItem>)
                Unit
            }

            22 -> {
                val navigator = target as Navigator
                // The navigator downloads its own document, and that call's result is returned.
                navigator.downloader.downloadPdf(navigator.document)
            }

            else -> {
                (target as DashboardView).onAction(value as AgnosticAction)
                Unit
            }
        }
    }
}
