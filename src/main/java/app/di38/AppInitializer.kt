/*
 * Runs app startup when start() is called: it hands the application context to ChatManager and
 * ComponentUtils, picks the preference store, wires chat services, seeds default statuses and
 * settings, and opens the database. The steps must run in this order because initSharedPreferences
 * reads ComponentUtils.applicationContext set just before it. initComponents also reads and writes
 * through PreferenceHelper.instance, whose mPreferences and mEditor initSharedPreferences sets.
 * State passes between steps through these shared singletons, not through return values.
 */
package app.di38

import my.beeline.hub.R
import adapters.ForensicsAnalyticsAdapter
import app.analytics8.Event
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import chat.ChatManager
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.PreferenceHelper
import com.zalderio.flycommons.SecureSettings
import com.misarel.database.MirrorFlyDatabase
import com.talvotra.dao.StatusDao
import com.talvotra.model.Status
import app.utils.ComponentUtils
import data.AppInstance
import errors.ErrorUtils
import factory.ServiceFactory
import handlers.AnalyticsHandler
import logger.LogUtils
import network.NetworkClient
import app.network.ServiceContext
import org.jivesoftware.smack.android.AndroidSmackInitializer
import startup.Startable
import tracking.AnalyticsRegistry
import app.firebase.AppUtils

class AppInitializer(val application: Application) : Startable {
    override fun start() = startWithChatSdk()


    private fun startWithChatSdk() {
        initChatManagerContext()
        initSharedPreferences()
        initComponents()
        initDatabase()
    }

    private fun initChatManagerContext() {
        // Falls back to the Application itself when applicationContext is null, so both singletons
        // always receive a non-null context.
        ChatManager.context = application.applicationContext ?: application
        ComponentUtils.applicationContext = application.applicationContext ?: application
    }

    private fun initSharedPreferences() {
        val preferenceHelper = PreferenceHelper.instance
        val context = ComponentUtils.applicationContext
        // The file name comes from a string resource, and the encrypted store adds the suffix "
        // Encrypted", so the plain and encrypted files never share a name.
        val preferencesName = context.getString(2132018837)
        val encryptedPreferencesName = preferencesName + " Encrypted"
        val sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // Tries an existing encrypted store, then creating one, and settles on the plain file when
        // both return null or anything throws.
        val preferences = try {
            preferenceHelper.getEncryptedPreferences(context, encryptedPreferencesName)
                ?: preferenceHelper.createEncryptedPreferences(context, encryptedPreferencesName)
                ?: sharedPreferences
        } catch (e: Exception) {
            // A failure is reported as a MESSENGER_PREFERENCE_FAIL event carrying the stack trace
            // and the exception message, and startup continues on the plain file.
            val stackTrace = ErrorUtils.getStackTrace(e)
            val properties = mapOf(
                "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u0438 \u0437\u0430\u0448\u0438\u0444\u0440\u043e\u0432\u0430\u043d\u043d\u044b\u0445 \u043d\u0430\u0441\u0442\u0440\u043e\u0435\u043a:" to stackTrace,
                "message" to e.message
            )
            preferenceHelper.analyticsTracker.track(Event("MESSENGER_PREFERENCE_FAIL", properties))
            sharedPreferences
        }
        preferenceHelper.mPreferences = preferences

        // Migration runs only when the plain file holds data and the chosen store is empty. If the
        // store fell back to the plain file, it is not empty, so nothing is copied or cleared; if
        // the encrypted store already has data, the plain values stay untouched.
        val all = sharedPreferences.all
        if (all.isNotEmpty()) {
            if (preferenceHelper.mPreferences.all.isEmpty()) {
                val targetPreferences = preferenceHelper.mPreferences
                // Move the values of the plain preferences into the new ones, then clear the plain ones
                for ((key, value) in sharedPreferences.all) {
                    // Each entry is written with the put method that matches its runtime type. A
                    // null value goes through putString as null, set elements that are not strings
                    // are dropped, and values of any other type are only logged and not copied.
                    when (value) {
                        null, is String -> {
                            val editor = targetPreferences.edit()
                            editor.putString(key, value as String?)
                            editor.apply()
                        }
                        is Int -> {
                            val editor = targetPreferences.edit()
                            editor.putInt(key, value)
                            editor.apply()
                        }
                        is Boolean -> {
                            val editor = targetPreferences.edit()
                            editor.putBoolean(key, value)
                            editor.apply()
                        }
                        is Float -> {
                            val editor = targetPreferences.edit()
                            editor.putFloat(key, value)
                            editor.apply()
                        }
                        is Long -> {
                            val editor = targetPreferences.edit()
                            editor.putLong(key, value)
                            editor.apply()
                        }
                        is Set<*> -> {
                            val editor = targetPreferences.edit()
                            editor.putStringSet(key, value.filterIsInstance<String>().toSet())
                            editor.apply()
                        }
                        else -> LogUtils.debug(FlyExtensions.getTAG(targetPreferences), "Unsupported Type: $value")
                    }
                }
                // The plain file is cleared only after every entry has been queued on the target,
                // so it ends empty and the next start skips migration.
                val editor = sharedPreferences.edit()
                editor.clear()
                editor.apply()
            }
        }

        // One shared editor on the chosen store is kept in mEditor; later steps, such as the time
        // offset default, put values on it and call apply themselves.
        preferenceHelper.mEditor = preferenceHelper.mPreferences.edit()
        preferenceHelper.mEditor.apply()
    }

    private fun initComponents() {
        LogUtils.debug("ChatManager", "component initialization")

        // Each of the service factory and the service context gets its own NetworkClient instance,
        // and both are stored on ChatManager for later use.
        val serviceFactory = ServiceFactory(
            NetworkClient(),
            AppUtils(10)
        )
        ChatManager.factory = serviceFactory

        AnalyticsRegistry.register(ForensicsAnalyticsAdapter(AnalyticsHandler(0)))

        val serviceContext = ServiceContext(
            NetworkClient(),
            ChatManager.context
        )
        ChatManager.serviceContext = serviceContext
        AndroidSmackInitializer.initialize(application)
        // ChatManager shares the DAO session of AppInstance, so the status rows seeded below land
        // in the same session it uses.
        ChatManager.daoSession = AppInstance.daoSession

        val context = AppInstance.context

        // User statuses are seeded only when no row of type user_status exists. Each string of
        // R.array.all_status_array becomes one Status row; with three strings, the first start
        // inserts three rows and later starts insert none. The first string is then passed to
        // SecureSettings.save with "user_status", so the array must not be empty, since first()
        // throws on an empty array.
        val queryBuilder = AppInstance.daoSession.statusDao.queryBuilder()
        queryBuilder.where(StatusDao.Properties.Type.eq("user_status"))

        if (queryBuilder.count() == 0L) {
            val defaultStatus = context.resources.getStringArray(R.array.all_status_array)
            for (i in defaultStatus) {
                val status = Status()
                status.status = i
                status.type = "user_status"
                AppInstance.daoSession.statusDao.insert(status)
            }
            SecureSettings.save(defaultStatus.first(), "user_status")
        }

        val queryBuilder1 = AppInstance.daoSession.statusDao.queryBuilder()
        queryBuilder1.where(StatusDao.Properties.Type.eq("user_busy_status"))
        // Busy statuses are seeded the same way from their own array and type, and checked
        // separately, so one set can be seeded while the other already exists.
        if (queryBuilder1.count() == 0L) {
            val defaultStatus = context.resources.getStringArray(R.array.busy_status_array)
            for (i in defaultStatus) {
                val status = Status()
                status.status = i
                status.type = "user_busy_status"
                AppInstance.daoSession.statusDao.insert(status)
            }
            SecureSettings.save(defaultStatus.first(), "user_busy_status")
        }


        // These keys are checked and written through PreferenceHelper. A missing sound key marks
        // a first run. Vibration defaults are only
        // written on that first run.
        if (!PreferenceHelper.instance.hasKey("com.zalderio.flycommons.notification_sound")) {
            PreferenceHelper.instance.putBoolean("com.zalderio.flycommons.notification_sound", true)
            // Nested inside the first-run branch, this check still keeps an existing vibration
            // value; only when it is also missing are vibration and the change flag set to false.
            if (!PreferenceHelper.instance.hasKey("com.zalderio.flycommons.vibration")) {
                PreferenceHelper.instance.putBoolean("com.zalderio.flycommons.vibration", false)
                PreferenceHelper.instance.putBoolean("com.zalderio.flycommons.change.flag", false)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
        }

        val preferenceHelper = PreferenceHelper.instance
        // The default is sign "+" with offset 0. The int is put directly on the shared mEditor, so
        // it is committed only by the apply that follows.
        if (!preferenceHelper.hasKey("time_offset_set")) {
            preferenceHelper.putString("time_offset", "+")
            preferenceHelper.mEditor.putInt("time_offset_value", 0)
            preferenceHelper.mEditor.apply()
        }

        // The flag is switched off only at the end, after the debug call at the top of this
        // method.
        LogUtils.enabled = false
    }

    private fun initDatabase() {
        // getInstance is called only for its effect; the returned instance is not kept.
        MirrorFlyDatabase.getInstance(application)
    }
}
