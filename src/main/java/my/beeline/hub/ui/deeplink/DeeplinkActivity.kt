/*
 * Hosts a deeplink screen whose arguments come as a DeeplinkArgs parcelable under the "args"
 * extra, which getIntent puts there. The args are passed to a Koin-provided DeeplinkViewModel as a
 * parameter. onCreate sets an empty themed Compose content and attaches the navigator to the
 * lifecycle.
 */
package my.beeline.hub.ui.deeplink

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable

import my.beeline.hub.navigation.navigator

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import theme.AppTheme

class DeeplinkActivity : AppCompatActivity() {

    private val args: DeeplinkArgs by lazy {
        // The typed getParcelableExtra overload exists only from Android 13; older versions use
        // the untyped call with a safe cast.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("args", DeeplinkArgs::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("args") as? DeeplinkArgs
        }
        // A missing or wrong-typed extra throws IllegalArgumentException on first access, which
        // happens when the view model is created.
        requireNotNull(parcelable)
    }

    private val viewModel: DeeplinkViewModel by viewModel { parametersOf(args) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DeeplinkContent()
        }

        lifecycle.navigator(this)
        // Reading the property forces the lazy viewModel delegate to create the view model now.
        viewModel
    }

    @Composable
    private fun DeeplinkContent() {
        AppTheme {
        }
    }

    companion object {
        /** The activity reads its arguments from the "args" extra. */
        fun getIntent(context: Context, args: DeeplinkArgs): Intent =
            Intent(context, DeeplinkActivity::class.java).putExtra("args", args)
    }
}
