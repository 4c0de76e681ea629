/*
 * Registers one HTTP client under a qualifier and includes the JSON module's definitions.
 */
package app.di46

import app.json.JsonModule
import app.net.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module

object NetworkModule {
    val module = module {
        includes(JsonModule.json)

        // Needs NetworkSettings and a cache provider qualified as mnp to be registered elsewhere.
        single<HttpClient>(named("mnp_okhttp_default")) {
            HttpClient(
                httpSettings = get<NetworkSettings>().http,
                cacheProvider = get(named("mnp")),
                useSmartProxy = false
            )
        }
    }
}
