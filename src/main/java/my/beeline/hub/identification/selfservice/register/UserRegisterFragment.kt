package my.beeline.hub.identification.selfservice.register

import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.createComposeView
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import org.koin.android.ext.android.inject

class UserRegisterFragment : Fragment() {

    /**
     * The dependencies are built lazily so findRouter runs only on first use, after the fragment
     * is attached, not while it is being constructed.
     */
    val preferences: Preferences by inject()
    val userApi: Router by inject()
    val dependencies: UserRegisterComponent.Dependencies by lazy {
        UserRegisterDependencies(
            preferences = preferences,
            userApi = userApi,
            router = findRouter()
        )
    }
    private val registerViewModel: UserRegisterComponent.Factory by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        // The screen content is wrapped in the design-system theme with the Beeline brand, so its
        // colours and type come from that brand.
        app.designsystem.theme.Theme(
            brand = app.designsystem.theme.Brand.BEELINE
        ) {
            UserRegisterScreenContent(this@UserRegisterFragment).invoke(currentComposer, 0)
        }
    }
}
