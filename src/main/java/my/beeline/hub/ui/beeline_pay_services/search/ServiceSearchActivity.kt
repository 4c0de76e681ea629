/*
 * Hosts service search as a plain AppCompatActivity rather than a BaseActivity: onCreate inflates
 * the ActivityServiceSearchBinding layout and places the ServiceSearchFragment into its
 * fragmentContainer. getIntent builds a launch intent with no extras, so the screen takes nothing
 * from its caller.
 */
package my.beeline.hub.ui.beeline_pay_services.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import my.beeline.hub.databinding.ActivityServiceSearchBinding
import my.beeline.hub.R
import my.beeline.hub.ui.beeline_pay_services.search.ServiceSearchFragment

class ServiceSearchActivity : AppCompatActivity() {
    /**
     * Built with every activity instance but attached only on a fresh create; after recreation
     * this new instance stays unused.
     */
    private val searchFragment = ServiceSearchFragment()
    private val fragmentManager = supportFragmentManager

    companion object {
        fun getIntent(context: Context?): Intent = Intent(context, ServiceSearchActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityServiceSearchBinding.inflate(layoutInflater).root)
        // Runs only on a fresh create; after recreation the system restores the existing fragment.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().apply {
                add(R.id.fragmentContainer, searchFragment).commit()
            }
        }
    }
}
