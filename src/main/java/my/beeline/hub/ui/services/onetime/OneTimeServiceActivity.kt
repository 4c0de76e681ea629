package my.beeline.hub.ui.services.onetime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import app.beeline.bridge.ScreenObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phone.setPortraitOrientation

class OneTimeServiceActivity : BaseActivity2() {

    internal val viewModel: OneTimeServiceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_time_service)
        setPortraitOrientation()
        // The observer is registered before init runs, so the first result is not
        // missed. Each emission shows the offers dialog.
        viewModel.oneTimeServicesResource.observe(this, ScreenObserver(1, this))
        // A launch without the BALANCE_CATEGORY extra throws here.
        viewModel.init(intent.getStringExtra("BALANCE_CATEGORY")!!)
    }

    companion object {
        fun getIntent(context: Context, category: String): Intent =
            Intent(context, OneTimeServiceActivity::class.java).putExtra("BALANCE_CATEGORY", category)
    }
}
