package app.callbacks2

import androidx.sqlite.SQLiteConnection
import app.chat2.ChatDaoImpl
import my.beeline.hub.room.tables.ChatActionEntity

/**
 * One callback class serves several call sites; kind picks the branch: 3 inserts a chat action
 * through [ChatDaoImpl]'s action adapter on the connection it is given, 25 maps any value to the
 * captured one.
 */
class ValueCallback2(
    val owner: Any?,
    val kind: Int,
    val extra: Any?,
) : (Any?) -> Any? {

    constructor(kind: Int, extra: Any?) : this(null, kind, extra)

    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> (owner as ChatDaoImpl).actionInsertAdapter.insert(value as SQLiteConnection, extra as ChatActionEntity)
        25 -> extra
        else -> throw IllegalArgumentException("ValueCallback2 has no branch $kind")
    }
}
