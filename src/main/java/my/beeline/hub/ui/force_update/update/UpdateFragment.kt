/*
 * Renders the update screen: the logo, plus localized title, description and button labels. The
 * update button is wired to confirmed() and the details text to openChat(). Screen analytics are
 * reported from onCreateView, before the view is returned.
 */
package my.beeline.hub.ui.force_update.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import my.beeline.hub.R
import my.beeline.hub.analytics.UpdateAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentUpdateBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned

import org.koin.android.ext.android.inject

class UpdateFragment : BaseFragment() {

    private val preferences: Preferences by inject()
    private val analytics: UpdateAnalytics by inject()

    private var mBinding: FragmentUpdateBinding by autoCleaned()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentUpdateBinding.inflate(inflater, container, false)
        // Because this sits in onCreateView, the report fires again whenever the view is
        // recreated, for example when the fragment returns from the back stack.
        analytics.reportCurrentScreen()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mBinding) {
            logo.setImageResource(R.drawable.pic_logo_big)
            // localizationManager is not declared in this class; each string is looked up by key
            // every time the view is created.
            tvMore.text = localizationManager.getString("more_details")
            tvUpdateTitle.text = localizationManager.getString("update_available")
            tvUpdateDesc.text = localizationManager.getString("version_old")
            btnUpdate.text = localizationManager.getString("update")

            // confirmed() and openChat() are not declared in this class, and this fragment keeps
            // no state of its own about whether the update was accepted.
            btnUpdate.setOnClickListener {
                confirmed()
            }

            tvMore.setOnClickListener {
                openChat()
            }
        }
    }
}
