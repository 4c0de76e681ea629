/*
 * Shows the details screen for a SolsaRix: getIntent or TelbeRaIntentFactory stores an Args parcel
 * under ARGS_KEY, and onCreate unpacks it, sets the localized toolbar title and hosts
 * TelbeRaDetailsFragment, which gets the same two values rebuilt as its own Args type under the
 * "args" key.
 */
package my.beeline.hub.ui.weldetec.telbera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.ui.base.BaseActivity2
import kotlinx.parcelize.Parcelize
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix

class TelbeRaDetailsActivity : BaseActivity2() {

    /**
     * The value is read on first access and then cached; because of the non-null assertion, a
     * launch whose intent has no Args under ARGS_KEY throws when onCreate reads it.
     */
    private val lazyArgs = lazy { intent.getParcelableExtra<Args>(ARGS_KEY)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager["fmc.addsim.title"])

        addFragment(TelbeRaDetailsFragment().apply {
            arguments = bundleOf(
                "args" to TelbeRaDetailsFragment.Args(
                    solsaRix = this@TelbeRaDetailsActivity.lazyArgs.value.solsaRix,
                    navigatedFrom = this@TelbeRaDetailsActivity.lazyArgs.value.navigatedFrom
                )
            )
        }, savedInstanceState)
    }

    @Parcelize
    data class Args(
        val solsaRix: SolsaRix,
        val navigatedFrom: String
    ) : Parcelable

    companion object {
        fun getIntent(context: Context, args: Args): Intent =
            Intent(context, TelbeRaDetailsActivity::class.java).putExtras(bundleOf(ARGS_KEY to args))

        /**
         * Must match the key TelbeRaIntentFactory uses when it builds the intent.
         */
        const val ARGS_KEY = "FMC_OFFER_DETAILS_ARGS"
    }
}
