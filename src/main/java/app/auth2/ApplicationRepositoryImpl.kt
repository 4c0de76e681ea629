/*
 * Supplies app-level identifiers: the installed package's version name, or an empty string when it
 * is absent or the package is not found, and an install id stored in TokenStorage.
 */
package app.auth2

import android.content.Context
import android.content.pm.PackageManager
import kotlinx.coroutines.runBlocking
import storage.TokenStorage
import java.util.UUID

class ApplicationRepositoryImpl(
    private val context: Context,
    private val prefs: TokenStorage
) : HandlerEntry {

    override fun getVersionName(): String {
        return try {
            val packageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * runBlocking blocks the calling thread while the stored id is read; when it is empty, a
     * random UUID is generated, saved under "app_install_id" and returned.
     */
    override fun getAppInstallId(): String = runBlocking {
        prefs.get("app_install_id")
            .ifEmpty {
                val newId = UUID.randomUUID().toString()
                prefs.editor.putString("app_install_id", newId)
                prefs.editor.apply()
                newId
            }
    }
}
