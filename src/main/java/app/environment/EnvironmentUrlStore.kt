package app.environment

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import app.endpoint.Endpoint
import app.endpoint.Environment2
/**
 * Находит заданный пользователем адрес окружения. Если его нет, то возвращается стандартный.
 * Если и стандартного адреса нет, то ошибка.
 */
class EnvironmentUrlStore(application: Application) : Storage {
    private val preferences = application.getSharedPreferences("environment_preferences", Context.MODE_PRIVATE)

    /**Найти адрес*/
    override fun load(environment: Environment2): String {
        // A stored address always wins over the predefined default; the default is used only when
        // nothing was saved for this key.
        return preferences.getString(environment.key, null)
            ?: environment.endpoints
                .filterIsInstance<Endpoint.PredefinedEndpoint>()
                .find { it.isDefault }
                ?.url
            ?: throw IllegalStateException("No predefined default url for environment ${environment.displayName}")
    }

    /**Сохранить адрес*/
    override fun save(environment: Environment2, url: String) {
        // commit = true writes synchronously, so a load right after save sees the new address even
        // if the process dies.
        preferences.edit(commit = true) {
            putString(environment.key, url)
        }
    }
}
