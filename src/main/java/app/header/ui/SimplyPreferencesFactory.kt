package app.header.ui

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stories.SimplyPreferences

class SimplyPreferencesFactory : Function2<Scope, ParametersHolder, SimplyPreferences> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SimplyPreferences {
        return SimplyPreferences().apply {
            // MODE_PRIVATE keeps the file app-private; the file name must stay fixed or previously
            // stored values are no longer read.
            this.sharedPreferences = p1.get<Context>()
                .getSharedPreferences("SimplyStoriesPreferenceImpl", Context.MODE_PRIVATE)
        }
    }
}
