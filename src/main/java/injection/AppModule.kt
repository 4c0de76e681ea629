package injection

import bellefen.BelleFenReporterImpl
import org.koin.dsl.module

object AppModule {

    val module = module {
        single {
            BelleFenReporterImpl(
                repository = get(),
                preferences = get()
            )
        }
    }
}
