package messenger.root

import androidx.lifecycle.LifecycleOwner
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.sqlite.SQLiteConnection
import app.chat2.ChatDaoImpl
import my.beeline.hub.room.tables.ChatAuthorEntity
import eventdb.EventDao_Impl
import my.beeline.hub.analytics.beeline.models.EventEntity
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl
import messenger.root2.DefaultMessengerComponent

class MessengerEffectLambda(
    private val context: Any,
    private val methodo: Int,
    private val component: Any
) : (Any?) -> Any? {
    /**
     * methodo selects the branch, and each branch casts its arguments to types that must match it,
     * or it throws ClassCastException.
     */
    override fun invoke(scope: Any?): Any? =
        when (methodo) {
            0 -> {
                context as LifecycleOwner
                val o = PauseObserver(component as DefaultMessengerComponent)
                // The observer is removed through the returned disposable, which keeps the owner
                // and the observer together.
                context.lifecycle.addObserver(o)
                LifecycleHandlerDisposable(context, o)
            }

            1 -> {
                component as TelneRoCategoryRepositoryImpl
                // The games request's error handler: the failure becomes an error Resource.
                (context as MutableLiveData<Any?>).postValue(
                    component.getError<Any?>(scope as Throwable)
                )
            }

            2 -> {
                // In this branch the scope argument is the map passed to fillAuthorsById.
                (context as ChatDaoImpl)
                    .fillAuthorsById(component as SQLiteConnection, scope as ArrayMap<String, ChatAuthorEntity?>)
            }

            else -> {
                // The else branch catches every methodo value from 3 upward.
                // The built DAO's insert adapter is its own; addEventData runs the same
                // INSERT OR REPLACE in its own write transaction.
                (context as EventDao_Impl).addEventData(component as EventEntity)
            }
        }
}
