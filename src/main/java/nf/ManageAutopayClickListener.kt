package nf

import android.content.Intent
import android.view.View
import my.beeline.hub.settings.ProfileFragment
import my.beeline.hub.ui.settings.velviren.VelvirenActivity

/** The profile page's autopay row: opens autopay management. The int is R8's lambda index. */
class ManageAutopayClickListener(private val fragment: ProfileFragment, kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.requireContext(), VelvirenActivity::class.java))
    }
}
