/*
 * Handles Room queries on the dependency table and also serves class lookup, an invite refusal
 * upload, task completion and app update manager creation. Its two untyped fields, dao and
 * database, hold different objects depending on the constructor used. Each override casts them to
 * the types it needs, so calling a method on an instance built for another role throws
 * ClassCastException.
 */
package app.workdao

import android.content.Context
import android.net.Uri
import androidx.room.I_2
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.Dependency
import app.account.AccountProvider
import app.api.SebApi
import org.koin.core.instance.InstanceFactory
import app.classfinder.ClassEntry
import app.classfinder.ClassLookup
import app.camera5.ContextHolder
import app.deeplink.UriAction
import app.deserialization.ClassDataReader
import app.deserialization.ClassFinders
import app.inject.HolderProvider
import app.naming.ClassIdentifier
import app.runtime.ReflectBinaryClass
import app.runtime.RuntimeClassFinder
import app.structure.ClassIdResolver
import app.tasks.PendingTask
import app.tasks.TaskListener
import app.util.ReflectUtils
import app.workmodel.DependencyInsertAdapter
import app.workmodel.DependencyStore
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.l_2
import com.google.android.play.core.appupdate.m_2
import my.beeline.hub.sebdata.dto.SebRefuseInviteRequestDto

class DependencyDao : TaskListener, ClassLookup, InstanceFactory, UriAction, DependencyStore {

    @JvmField
    val dao: Any?

    @JvmField
    val database: Any?

    constructor(dao: TaskRegistry, database: PendingTask) {
        // Task role: onComplete removes the pending task from this registry.
        this.dao = dao
        this.database = database
    }

    /**
     * The parameter order is database first, then dao, the reverse of the field names used
     * elsewhere.
     */
    constructor(database: Any?, dao: Any?) {
        this.database = database
        this.dao = dao
    }

    constructor(database: WorkDatabase_Impl) {
        this.database = database
        // Room role: the insert adapter is built over the same database that later runs the
        // queries.
        dao = DependencyInsertAdapter(database)
    }

    /**
     * Inserts a dependency record into the database.
     */
    override fun insertDependency(dependency: Dependency) {
        val roomDatabase = database as WorkDatabase_Impl
        roomDatabase.assertNotSuspendingTransaction()
        // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the insert back.
        roomDatabase.beginTransaction()
        try {
            (dao as DependencyInsertAdapter).i(dependency)
            roomDatabase.setTransactionSuccessful()
        } finally {
            roomDatabase.endTransaction()
        }
    }

    /**
     * Returns the ids of the work specs that depend on the given prerequisite.
     */
    override fun getDependentWorkSpecIds(id: String): ArrayList<String> {
        val statement = I_2.c(
            1,
            "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
        )
        statement.y0(1, id)
        val roomDatabase = database as WorkDatabase_Impl
        roomDatabase.assertNotSuspendingTransaction()
        val cursor = roomDatabase.query(statement, null)
        try {
            // The list is sized to the row count, and each row adds its first column; a
            // prerequisite with no dependents yields an empty list.
            val result = ArrayList<String>(cursor.count())
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0))
            }
            return result
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close()
            statement.d()
        }
    }

    /**
     * Returns true if every prerequisite of the given work spec has succeeded.
     */
    override fun hasUnfinishedPrerequisites(id: String): Boolean {
        // The query counts this spec's dependency rows whose prerequisite has a state other than
        // 2. For example, with two prerequisites in states 2 and 0 the count is 1, so COUNT(*)=0
        // gives 0 and the result is false.
        val statement = I_2.c(
            1,
            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN " +
                "(SELECT id FROM workspec WHERE state!=2)"
        )
        statement.y0(1, id)
        val roomDatabase = database as WorkDatabase_Impl
        roomDatabase.assertNotSuspendingTransaction()
        val cursor = roomDatabase.query(statement, null)
        try {
            // An empty cursor makes moveToFirst false, so the method returns false without
            // reading.
            val result = cursor.moveToFirst() && cursor.getInt(0) != 0
            return result
        } finally {
            cursor.close()
            statement.d()
        }
    }

    /**
     * Returns whether any work spec depends on the given prerequisite.
     */
    override fun hasDependents(id: String): Boolean {
        // COUNT(*)>0 yields 1 as soon as one dependency row names this id as prerequisite.
        val statement = I_2.c(
            1,
            "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?"
        )
        statement.y0(1, id)
        val roomDatabase = database as WorkDatabase_Impl
        roomDatabase.assertNotSuspendingTransaction()
        val cursor = roomDatabase.query(statement, null)
        try {
            val result = cursor.moveToFirst() && cursor.getInt(0) != 0
            return result
        } finally {
            cursor.close()
            statement.d()
        }
    }

    override fun findClass(classId: ClassIdentifier): ClassEntry? {
        val reader = dao as ClassDataReader
        // The version taken from the reader's configuration decides which binary class the finder
        // returns; if none is found, the method returns null.
        val version = ReflectUtils.versionOf(reader.components().configuration)
        val binaryClass = ClassFinders.find(database as RuntimeClassFinder, classId, version)
            ?: return null

        // Consistency check; its result is not used.
        ClassIdResolver.classIdOf((binaryClass as ReflectBinaryClass).klass).equals(classId)

        return reader.read(binaryClass)
    }

    override suspend fun upload(uri: Uri): Any? {
        // The mainAccount parameter is required: a uri without it throws NullPointerException
        // before any request is sent.
        val accountNumber = uri.getQueryParameter("mainAccount")!!
        val accounts = dao as AccountProvider
        val guid = accounts.guid
        val subAccount = accounts.subAccount
        val dto = SebRefuseInviteRequestDto(accountNumber)
        // The guid and sub account come from the account provider, and the account number from the
        // uri.
        return (database as SebApi).refuseInvite(guid, subAccount, dto)
    }

    /**
     * This runs whatever the task's outcome, so the pending task leaves the registry on failure as
     * well as on success.
     */
    override fun onComplete(task: Task<*>) {
        (dao as TaskRegistry).pending.remove(database as PendingTask)
    }

    override fun createAppUpdateManager(): Any {
        // The context is reached through the holder of the HolderProvider, and the delegate
        // factory builds the inner manager; both are passed to l_2.
        val context = ((database as HolderProvider).holder as ContextHolder).context as Context
        val appUpdateManager = (dao as InstanceFactory).createAppUpdateManager()
        return l_2(context, appUpdateManager as m_2)
    }
}
