/*
 * Runs one of several callbacks chosen by kind, casting owner and extra to what the branch needs
 * and value to the call-time argument. The branches clear focus and the keyboard, confirm a
 * password, build a user list, cancel a scheduled callback, post repository errors, load chat
 * actions, handle message screens, store compressed identification images, and save login tokens.
 * Kind 11 returns a DocDataSingle and the error branches return postValue's result; the rest
 * return Unit.
 */
package app.callbacks2

import android.graphics.Bitmap
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.compose.runtime.MutableState
import app.chat2.ChatDaoImpl
import app.data.holder.DiModuleBuilder
import app.seb.root.RootComponent
import app.selfservice.flow.IdentificationUseCase
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.NumberPurchaseUseCase
import app.showcase.ui.IndexedItemLambda2
import app.users.ItemLambda
import app.callbacks2.NullLambda
import app.users.StateUpdateLambda
import composition.ComposableWrapper
import androidx.sqlite.SQLiteConnection
import my.beeline.hub.room.tables.ChatActionEntity
import weldetec.changepassword.ChangePasswordPresenter
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import lazylist.ListScope
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.hub.feature.mobileid.api.KeycloakToken
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.entity.IdentificationEvent
import my.beeline.selfservice.ui.buynumber.valvono.NumberPurchaseValvoNoViewModel
import reactive.DocDataSingle
import scheduling.CallbackScheduler
import scheduling.ScheduledCallback
import app.analytics3.AnalyticsTracker
import my.beeline.selfservice.entity.Result

class ViewActionLambda(
    val owner: Any?,
    val kind: Int,
    val extra: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> run {
            (owner as FocusManager).clearFocus(false)
            // A null controller leaves only the focus cleared.
            val controller = extra as SoftwareKeyboardController?
            if (controller != null) {
                controller.hide()
            }
            Unit
        }

        1 -> run {
            val confirmNewPassword = value as String
            val step = extra as ChangePasswordPresenter.ChangePasswordState.ChangePasswordStep.EnterNewPasswordStep
            (owner as ChangePasswordPresenter).updatePasswords(step.newPassword, confirmNewPassword)
            Unit
        }
        2 -> run {
            val scope = value as ListScope
            val itemsDao = owner as MutableState<*>
            val state = itemsDao.value as RootComponent.State2
            val sections = state.users
            // With no users in the state, or an empty list, no items are added.
            if (sections != null && !sections.isEmpty()) {
                val keyFactory = DiModuleBuilder(1)
                val size = sections.size
                val key = IndexedItemLambda2(1, sections, keyFactory)
                val contentType = StateUpdateLambda(NullLambda.INSTANCE, sections, 0)
                val content = ItemLambda(sections, extra as RootComponent)
                // One item per section is added; the key, content type and content lambdas all
                // read the same sections list.
                scope.items(size, key, contentType, ComposableWrapper(-632812321, content, true))
            }
            Unit
        }

        // Removing a callback that is not queued does nothing, so this branch can run more than
        // once.
        3 -> run {
            (owner as CallbackScheduler)
                .handler
                .removeCallbacks(extra as ScheduledCallback)
            Unit
        }

        // Error branches post the repository's error resource (getError) to the live data.
        4 -> (owner as MutableLiveData<Any>).postValue(
            (extra as TelneRoTicketsRepositoryImpl).getError<Any>(value as Throwable),
        )

        5 -> (owner as MutableLiveData<Any>).postValue(
            (extra as OfferRepositoryImpl).getError<Any>(value as Throwable),
        )

        // The DAO receives the connection and the string-keyed map of action lists; the branch
        // returns Unit whatever the DAO returns.
        6 -> run {
            (owner as ChatDaoImpl).fillActionsByChatId(extra as SQLiteConnection, value as ArrayMap<String, ArrayList<ChatActionEntity>>)
            Unit
        }

        7 -> (owner as MutableLiveData<Any>).postValue(
            (extra as DorteDorRepositoryImpl).getError<Any>(value as Throwable),
        )

        8 -> (owner as MutableLiveData<Any>).postValue(
            (extra as AccountRepositoryImpl).getError<Any>(value as Throwable),
        )

        // The document request's result: posted first, then logged with the screen's title.
        9 -> run {
            val viewModel = owner as NumberPurchaseValvoNoViewModel
            val event = extra as AnalyticsTracker.AnalyticsEvent
            val messageScreenData = value as MessageScreen
            viewModel.setDocDataResult(Result.messageScreen(messageScreenData))
            // The title is written onto the shared event object after the result is set, so that
            // object stays changed for anyone else holding it.
            event.title = messageScreenData.title
            viewModel.selfServicesAnalytics.logEvent(event)
            Unit
        }

        // Kind 10 assigns to the use case's file fields, so the stored files outlive this call.
        10 -> run {
            val image = value as Bitmap
            val type = owner as String
            with(extra as IdentificationUseCase) {
                // Both face types are stored as the face image; the event keeps the original type.
                when (type) {
                    "TYPE_FACE",
                    "TYPE_VERIFICATION_FACE",
                    -> {
                        cropImageFile = imageStorage.compress("TYPE_FACE", image)
                        // Only face images post ImageCompressed; the document sides just store
                        // their file.
                        events.post(IdentificationEvent.ImageCompressed(type))
                    }

                    "TYPE_DOCUMENT" -> originalImageFile = imageStorage.compress("TYPE_DOCUMENT", image)

                    "TYPE_DOCUMENT_BACK" -> backImageFile = imageStorage.compress("TYPE_DOCUMENT_BACK", image)
                }
                // Any other type compresses nothing, and the branch yields Unit.
                Unit
            }
        }

        11 -> run {
            val screen = value as MessageScreen
            (owner as MnpDependencies).portationDao.insert(PortationData(0, extra as String))
            DocDataSingle.of(
                screen,
            )
        }
        else -> run {
            val token = value as KeycloakToken
            with(owner as NumberPurchaseUseCase) {
                // The old number-purchase auth data is cleared and the config load started before
                // the new tokens are saved under the request id.
                authDao.clearNPAuthData()
                val requestId = extra as String
                mobileIdApi.loadConfig(requestId)
                preferences.auth(
                    requestId,
                    token.accessToken,
                    token.refreshToken,
                    token.expiresIn,
                    token.idToken,
                )
                Unit
            }
        }
    }
}
