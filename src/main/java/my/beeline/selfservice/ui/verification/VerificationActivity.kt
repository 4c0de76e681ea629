/*
 * Hosts a two-step verification flow in one container. The numbers step is shown first, its
 * success swaps in the device date step, and that step's success finishes the activity with a true
 * result. The listeners are held as fields and handed to fragments by type through
 * connectListeners. The system back key and the toolbar up arrow both go through the same back
 * handling.
 */
package my.beeline.selfservice.ui.verification

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.di35.ViewModelModules
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.ActivityVerificationBinding
import my.beeline.selfservice.ui.BaseActivity

class VerificationActivity : BaseActivity() {

    private lateinit var binding: ActivityVerificationBinding

    private val numbersVerificationListener = object : NumbersVerificationFragment.Listener {
        override fun onSuccess() {
            showDeviceVerification()
        }
    }

    private val deviceDateVerificationListener = object : DeviceDateVerificationFragment.Listener {
        override fun hideKeyboard() {
            this@VerificationActivity.hideKeyboard(currentFocus)
        }

        override fun onSuccess() {
            finishWithResult(true)
        }
    }

    /**
     * Dispatch is by runtime type, and any other fragment is left without a listener.
     */
    fun connectListeners(fragment: Fragment) {
        when (fragment) {
            is NumbersVerificationFragment -> fragment.setListener(numbersVerificationListener)
            is DeviceDateVerificationFragment -> fragment.listener = deviceDateVerificationListener
        }
    }

    override fun onBackPressed() {
        hideKeyboard(currentFocus)
        // With exactly one back-stack entry the activity finishes; with more, only the top entry
        // is popped and the activity stays open.
        if (supportFragmentManager.backStackEntryCount == 1) finish()
        else supportFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewModelModules.init()

        initToolbar()
        showNumbersVerification()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow reuses onBackPressed, yet the call still falls through to super, and its
        // return value is passed back.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.verification_toolbar_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showDeviceVerification() {
        showFragment(R.id.fragment_container, DeviceDateVerificationFragment.create())
    }

    private fun showNumbersVerification() {
        showFragment(R.id.fragment_container, NumbersVerificationFragment.create())
    }

    companion object {
        const val VERIFICATION_CODE = 12340
    }

}
