/*
 * Shows the B2B welcome screen. Its title and continue-button texts come from localizationManager
 * by key. Pressing continue navigates to MainScreen through the router. The binding is created in
 * onCreateView and used in onViewCreated.
 */
package my.beeline.hub.ui.b2b.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import my.beeline.hub.databinding.FragmentWelcomeB2bBinding
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned

class WelcomeB2BFragment : BaseFragment() {

    private var mBinding: FragmentWelcomeB2bBinding by autoCleaned()
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        mBinding = FragmentWelcomeB2bBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Texts are set here rather than in onCreateView because the binding only exists after
        // onCreateView returns.
        with(mBinding) {
            welcomeTitle.text = localizationManager.getString("b2b_welcome_title")
            nextButton.text = localizationManager.getString("button_continue")
        }
        mBinding.nextButton.setOnClickListener { router.navigateTo(MainScreen()) }
    }

}
