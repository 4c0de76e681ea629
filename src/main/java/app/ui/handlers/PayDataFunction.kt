package app.ui.handlers

import androidx.sqlite.SQLiteConnection
import app.chat2.ChatDaoImpl
import java.util.Date

/**
 * Kind 1 runs [ChatDaoImpl.updateDeliveryStatus]'s statement on the connection it is given: the
 * message with the uuid gets the delivery date as its timestamp.
 */
class PayDataFunction(
    val owner: Any?,
    val value: Any?,
    val kind: Int,
    val extra: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        1 -> {
            val dao = owner as ChatDaoImpl
            val statement = (arg as SQLiteConnection).prepare("UPDATE chat_messages SET timestamp = ? WHERE uuid = ?")
            try {
                val time = dao.typeConverter.toTimestamp(value as Date?)
                if (time == null) statement.bindNull(1) else statement.bindLong(1, time)
                statement.bindText(2, extra as String)
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }
        else -> throw IllegalArgumentException("PayDataFunction has no branch $kind")
    }
}
