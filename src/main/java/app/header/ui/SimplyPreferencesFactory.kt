package app.header.ui

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import my.beeline.hub.ui.beeline_pay_services.categories.simply.stories.SimplyStoriesPreference
import my.beeline.hub.ui.beeline_pay_services.categories.simply.stories.SimplyStoriesPreferenceImpl

class SimplyPreferencesFactory : Function2<Scope, ParametersHolder, SimplyStoriesPreference> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SimplyStoriesPreference {
        // The implementation opens its app-private "SimplyStoriesPreferenceImpl" file; the file
        // name must stay fixed or previously stored values are no longer read.
        return SimplyStoriesPreferenceImpl(p1.get<Context>())
    }
}
