/*
 * Serves two unrelated roles depending on which constructor built it, and all three untyped fields
 * are recast per role. Built from a work database, the object reads, deletes and inserts tags for
 * a work spec through the database, an insertion helper and a shared statement. Built from account
 * info, an account API and preferences, it turns a URI's query parameters into a JSON body for an
 * order request. Built from an entry list, it fills two parallel lists. Calling a method meant for
 * another role fails with a ClassCastException at its first cast.
 */
package app.worktag

import android.net.Uri

import androidx.room.I_2
import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkTag

import app.account.AccountInfo2
import app.network.api.AccountApi
import app.request.QueryRequestHandler

import com.google.gson.JsonObject

import my.beeline.hub.data.preferences.WeldeTecPreferences

import y5.J_2
import y5.K_2
import y5.L_2

import Y5.m_2
import d6.g_2

class WorkTagRepository : QueryRequestHandler, J_2 {

    val primary: Any
    val secondary: Any
    val preferences: Any

    constructor(primary: AccountInfo2, secondary: AccountApi, preferences: WeldeTecPreferences) {
        this.primary = primary
        this.secondary = secondary
        this.preferences = preferences
    }

    override fun a(id: String): ArrayList<String> {
        // The single placeholder is bound to the work spec id at parameter index 1.
        val room = I_2.c(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        room.y0(1, id)
        val database: RoomDatabase = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = database.query(room, null)
        val list: ArrayList<String>
        try {
            // The list is presized to the row count, and the cursor is closed in the finally block
            // even if reading a row throws.
            list = ArrayList<String>(cursor.count())
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            room.d()
        }
        return list
    }

    override fun b(id: String) {
        val database: RoomDatabase = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val sharedStatement = preferences as L_2
        val statement = sharedStatement.c()
        statement.y0(1, id)
        try {
            database.beginTransaction()
            try {
                statement.G()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // The statement goes back to its shared holder even when execution or the transaction
            // throws.
            sharedStatement.g(statement)
        }
    }

    override fun c(id: String, tags: Set<String>) {
        // Each tag is inserted in its own transaction, so if the third of three tags fails, the
        // first two stay committed; an empty set does nothing.
        for (tag in tags) {
            val workTag = WorkTag(tag, id)
            val database: RoomDatabase = primary as WorkDatabase_Impl
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                (secondary as K_2).i(workTag)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    override suspend fun sendQueryRequest(uri: Uri): Any? {
        val obj = JsonObject()

        for (key in uri.queryParameterNames) {
            // With Android's Uri, a repeated key such as "?x=1&x=2" contributes only its first
            // value, giving x as "1", and a null value is stored as "".
            obj.addProperty(key, uri.getQueryParameter(key) ?: "")
        }

        val accountInfo = primary as AccountInfo2
        val mainAccount = accountInfo.getMainAccount()
        val dashboardAccount = (preferences as WeldeTecPreferences).weldeTecAccountForUnitedDashboard
        // A blank dashboard account, including one of only spaces, falls back to the account
        // info's sub-account.
        val subAccount = if (dashboardAccount.isBlank()) accountInfo.subAccount else dashboardAccount
        return (secondary as AccountApi).createOrder(mainAccount, subAccount, obj, )
    }

    /**
     * The two lists stay index-aligned with entries, so position i in each is derived from
     * entries[i].
     */
    constructor(entries: List<*>) {
        this.preferences = entries
        this.primary = ArrayList<Any?>(entries.size)
        this.secondary = ArrayList<Any?>(entries.size)
        for (i in entries.indices) {
            val holder = (entries[i] as g_2).b
            (primary as ArrayList<Any?>).add(m_2(holder.b as List<Nothing>))
            val source = (entries[i] as g_2).c
            (secondary as ArrayList<Any?>).add(source.a())
        }
    }

    constructor(database: WorkDatabase_Impl) {
        this.primary = database
        this.secondary = K_2(database)
        this.preferences = L_2(database)
    }
}
