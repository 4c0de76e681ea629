/*
 * A plain AppCompatActivity, not the base class the other screens use: it inflates its layout
 * through view binding and places a ServiceSearchFragment in R.id.fragment_container itself.
 */
package my.beeline.hub.ui.velviViaServices.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import my.beeline.hub.databinding.ActivityServiceSearchBinding as ServiceSearchLayoutBinding
import my.beeline.hub.R
import service.search.ServiceSearchFragment

class ServiceSearchActivity: AppCompatActivity() {

    private val fragmentManager = supportFragmentManager
    /**
     * Created with each activity instance; after recreation this new instance stays unattached,
     * because the restored fragment is the one shown.
     */
    private val searchFragment = ServiceSearchFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ServiceSearchLayoutBinding.inflate(layoutInflater).root)
        // Adds the fragment only on a fresh create; after recreation the system restores it.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.fragment_container, searchFragment).commit()
        }
    }

}
