/*
 * Koin module that creates BelleFenApi from the shared Retrofit instance and binds
 * BelleFenReporterImpl as the single ReportSink.
 */
package injection

import app.analytics9.BelleFenApi
import bellefen.BelleFenReporterImpl
import bellefen.ReportSink
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModule {

    val module = module {
        single { get<Retrofit>().create(BelleFenApi::class.java) }
        single<ReportSink> {
            BelleFenReporterImpl(
                repository = get(),
                preferences = get()
            )
        }
    }
}
