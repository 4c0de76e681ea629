/*
 * Runs one of several unrelated callbacks through a single one-argument function type, choosing
 * the branch by caseId. The constructor captures arg and extra, whose real types depend on caseId
 * and are cast only inside the matching branch. The call argument p0 brings the per-call value: a
 * Throwable, a database connection, a token, a string or a Dictionary. A caseId paired with values
 * of the wrong types fails with ClassCastException when invoked, not when the object is built.
 */
package app.callbacks2

import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountViewModel
import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.MutableLiveData
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.chat2.ChatDaoImpl
import app.chat.model.ChatMessageWithItems
import app.dashboard.PricePlanServiceModel
import app.dashboard.SuperPowerOption
import app.selfservice.flow.MnpDependencies
import java.util.Date
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.feature.mobileid.api.KeycloakToken
import my.beeline.hub.room.tables.ChatActionEntity
import my.beeline.hub.room.tables.ChatAuthorEntity
import my.beeline.hub.room.tables.ChatMessageEntity
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import app.analytics3.AnalyticsTracker
import my.beeline.selfservice.entity.Result
import registration.DeviceRepository

class ActionLambda(
    val arg: Any?,
    val caseId: Int,
    val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Most branches return Unit. Case 4 returns the built list, and cases 7, 9 and 10 return
     * whatever their last call returns.
     */
    override fun invoke(p0: Any?): Any? {
        return when (caseId) {
            // Clears focus without forcing it, then hides the keyboard. A null controller is
            // allowed and only skips the hide.
            0 -> {
                (arg as FocusManager).clearFocus(false)
                val controller = extra as SoftwareKeyboardController?
                controller?.hide()
                Unit
            }
            // Turns the Throwable into the repository's error value with getError and posts it.
            // postValue hands the value over to the main thread, so this may run on a background
            // thread.
            1 -> (arg as MutableLiveData<Any>).postValue((extra as TelneRoCategoryRepositoryImpl).getError<Any>(p0 as Throwable))
            2 -> (arg as MutableLiveData<Any>).postValue((extra as TelneRoTicketsRepositoryImpl).getError<Any>(p0 as Throwable))
            // The callback gets the Dictionary first, and only then is the flag set to false, so
            // the flag is still true while the callback runs.
            3 -> {
                (arg as Function1<in Dictionary, Unit>).invoke(p0 as Dictionary)
                (extra as MutableState<Boolean>).value = false
                Unit
            }
            4 -> {
                // Reads the account's chat messages together with their actions and author.
                val accountId = arg as String
                val dao = extra as ChatDaoImpl
                val db_: SQLiteConnection = p0 as SQLiteConnection
                // Rows come newest first, and this order is kept in the result because the second
                // pass reads the same statement again.
                val cursor = db_.prepare("SELECT * FROM chat_messages WHERE account = ? ORDER BY timestamp DESC")
                try {
                    val query = cursor
                    query.bindText(1, accountId)
                    val ci_uuid = getColumnIndexOrThrow(query, "uuid")
                    val ci_account = getColumnIndexOrThrow(query, "account")
                    val ci_message = getColumnIndexOrThrow(query, "message")
                    val ci_author = getColumnIndexOrThrow(query, "author")
                    val ci_timestamp = getColumnIndexOrThrow(query, "timestamp")
                    // Keyed by message uuid. A uuid repeated over several rows gets one shared
                    // list, because the list is added only when the key is missing.
                    val _collectionItems = ArrayMap<String, ArrayList<ChatActionEntity>>()
                    // Author ids start mapped to null so fillAuthorsById can fill them in. For
                    // rows with authors a1, a1, a2, the map holds two keys, a1 and a2.
                    val _collectionAuthor = ArrayMap<String, ChatAuthorEntity?>()
                    while (query.step()) {
                        val key = query.getText(ci_uuid)
                        if (!_collectionItems.containsKey(key)) {
                            _collectionItems.put(key, arrayListOf<ChatActionEntity>())
                        }
                        _collectionAuthor.put(query.getText(ci_author), null)
                    }
                    // Rewinds the statement so the same rows can be read a second time after the
                    // related rows are loaded.
                    query.reset()
                    // Both relation lookups run between the two passes, so every key gathered in
                    // the first pass has been looked up before any result is built.
                    dao.fillActionsByChatId(db_, _collectionItems)
                    dao.fillAuthorsById(db_, _collectionAuthor)
                    val _result = ArrayList<ChatMessageWithItems>()
                    while (query.step()) {
                        val tmp_uuid = query.getText(ci_uuid)
                        val tmp_account = query.getText(ci_account)
                        val tmp_message = query.getText(ci_message)
                        val tmp_author = query.getText(ci_author)
                        val tmp_timestamp: Long? = if (query.isNull(ci_timestamp)) null else query.getLong(ci_timestamp)
                        // A NULL timestamp throws instead of giving a message without a date.
                        val date = tmp_timestamp?.let { timestamp -> Date(timestamp) } ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        val entity = ChatMessageEntity(tmp_uuid, tmp_account, tmp_message, tmp_author, date)
                        // getValue cannot miss here, since the first pass put every uuid into the
                        // map.
                        val items: List<ChatActionEntity> = _collectionItems.getValue(query.getText(ci_uuid))
                        // An author id that fillAuthorsById left as null throws, so every returned
                        // item carries an author.
                        val author = _collectionAuthor.get(query.getText(ci_author)) ?: throw IllegalStateException("Relationship item 'author' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'author' and entityColumn named 'id'.")
                        _result.add(ChatMessageWithItems(entity, items, author))
                    }
                    _result
                } finally {
                    // Runs on success and on any throw above, so the statement is always closed.
                    cursor.close()
                }
            }
            // Same pattern as case 1, with a different repository.
            5 -> (arg as MutableLiveData<Any>).postValue((extra as DorteDorRepositoryImpl).getError<Any>(p0 as Throwable))
            6 -> (arg as MutableLiveData<Any>).postValue((extra as AccountRepositoryImpl).getError<Any>(p0 as Throwable))
            7 -> {
                // The number reservation's success: the result is posted, and the analytics event
                // carries its exceptionType as the title.
                val viewModel = arg as NumbersViewModel
                val analyticsEvent = extra as AnalyticsTracker.AnalyticsEvent
                val result = p0 as ServerDrivenDesignDto
                viewModel.numberReserve.postValue(Result.success(result))
                // The title is written into the captured event object itself before logging, so
                // each later use of that event sees the last result's exceptionType.
                analyticsEvent.title = result.exceptionType
                viewModel.selfServiceAnalytics.logEvent(analyticsEvent)
            }
            8 -> {
                val keycloakToken = p0 as KeycloakToken
                val mnpDeps = arg as MnpDependencies
                val mobileIdCoordinator = mnpDeps.mobileIdApi
                val destination = extra as String
                // The config for the destination is loaded before the token is stored. Then the
                // access, refresh and id tokens and the expiry go to preferences under the same
                // destination.
                mobileIdCoordinator.loadConfig(destination)
                val prefs = mnpDeps.preferences
                prefs.auth(destination, keycloakToken.accessToken, keycloakToken.refreshToken, keycloakToken.expiresIn, keycloakToken.idToken)
                Unit
            }
            9 -> {
                val preferences = extra as Preferences
                // Phone number and appId are read from preferences when the callback runs, not
                // when it is built.
                val phoneNumber = preferences.phoneNumber
                val appId = preferences.appId
                (arg as DeviceRepository).register(phoneNumber, appId)
            }
            10 -> {
                // p0 is typed as nullable, but the !! below throws NullPointerException if it is
                // null.
                val p2 = p0 as String?
                val vm = extra as ChangeAccountViewModel
                val ph = vm.preferences.phoneNumber
                (arg as AuthRepository).changeAccount(ph, p2!!)
            }
            else -> {
                // Every caseId other than 0 to 10, negatives included, lands here and passes the
                // model's key to the callback.
                val superPower = ((extra as PricePlanServiceModel).key)
                (arg as Function1<SuperPowerOption, Unit>).invoke(superPower)
                Unit
            }
        }
    }
}
