/*
 * Hosts the offer-details fragment for one SolsaRix. A caller builds the launch intent with
 * newIntent, which stores Args under a string key. onCreate reads them back lazily, copies both
 * fields into the fragment's own Args type and attaches the fragment. Args is made Parcelable by
 * hand, so writeToParcel and CREATOR must handle the fields in the same order.
 */
package my.beeline.hub.ui.weldetec.solsarix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix

class SolsaRixDetailsActivity : BaseActivity() {

    companion object {

        fun newIntent(context: Context, solsaRixDetailsArgs: Args): Intent {
            val intent = Intent(context, SolsaRixDetailsActivity::class.java)
            // This key must equal the one read in argsLazy, or the activity cannot find its
            // arguments.
            intent.putExtras(bundleOf("FMC_OFFER_DETAILS_ARGS" to solsaRixDetailsArgs))
            return intent
        }
    }

    private val argsLazy: Lazy<Args> = lazy {
        // The non-null assertion throws if the activity was started without this extra, for
        // example by an intent not built through newIntent.
        intent.getParcelableExtra<Args>("FMC_OFFER_DETAILS_ARGS")!!
    }

    data class Args(
        val solsaRix: SolsaRix,
        val navigatedFrom: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order is solsaRix, then navigatedFrom, and createFromParcel reads them
            // back in exactly that order.
            parcel.writeParcelable(solsaRix, flags)
            parcel.writeString(navigatedFrom)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    // readString is asserted non-null because writeToParcel only ever writes the
                    // non-null navigatedFrom.
                    return Args(
                        parcel.readParcelable(Args::class.java.classLoader)!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.getString("fmc.addsim.title"))
        // The fragment expects its own Parcelable Args under the key "args", so the activity's
        // Args cannot be passed on as they are.
        val args = SolsaRixDetailsFragment.Args(
            solsaRix = argsLazy.value.solsaRix,
            navigatedFrom = argsLazy.value.navigatedFrom
        )
        val fragment: Fragment = SolsaRixDetailsFragment().apply {
            arguments = bundleOf("args" to args)
        }
        addFragment(fragment, savedInstanceState)
    }

}
