package forte.card

import app.auth.identification.IdentificationApi
import app.auth.identification.ServiceBundle
import my.beeline.hub.di.Constants
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import sdk.ForteCardController
import userinfo.UserInfoRepository

/**
 * The card screen's definitions (`ForteCardActivity` injects its view model): the identification
 * service on the app's API (answers as `ApiResult`), the user data it gives, the card SDK's controller
 * and the link opener.
 */
val forteCardModule = module {
    single { get<Retrofit>(Constants.RetrofitType.REQUEST_RETROFIT).create(IdentificationApi::class.java) }
    factory { ServiceBundle(get(), get(), get(), get()) }
    factory { UserInfoRepository(get()) }
    single { ForteCardController() }
    factory { UrlHandler(androidContext(), get()) }
    factory { ForteCardViewModel(get(), get(), get(), get(), get(), get()) }
}
