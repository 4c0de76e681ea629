package app.analytics.di

import android.app.Application
import app.analytics4.ApplicationHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.upload.PendingUploader

/**
 * The two factories of app.di37's analytics module as classes, for the module body that registers
 * them one by one (app.di.ModuleDispatcher). Each builds what the matching lambda there builds.
 */
object AnalyticsModuleDefinitions {

    class ApplicationFactory(arity: Int) : Lambda<ApplicationHolder>(arity), Function2<Scope, ParametersHolder, ApplicationHolder> {
        override fun invoke(p1: Scope, p2: ParametersHolder): ApplicationHolder = ApplicationHolder(p1.get<Application>())
    }

    class PresenterFactory(arity: Int) : Lambda<PendingUploader>(arity), Function2<Scope, ParametersHolder, PendingUploader> {
        override fun invoke(p1: Scope, p2: ParametersHolder): PendingUploader = PendingUploader(p1.get(), p1.get(), p1.get(), p1.get())
    }
}
