package my.beeline.hub.ui.auth.forgot_password.info

import android.view.View
import androidx.lifecycle.Observer
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentRestorePasswordInfoBinding
import my.beeline.hub.utils.Event

/**
 * Shows the progress overlay of the restore-password info screen while the e-mail request runs;
 * SUCCESS and ERROR hide it.
 */
internal class LoadingStatusObserver(
    private val binding: FragmentRestorePasswordInfoBinding
) : Observer<Event<Status>> {
    override fun onChanged(value: Event<Status>) {
        value.getContentIfNotHandled()?.let {
            binding.flProgress.visibility = if (it == Status.LOADING) View.VISIBLE else View.GONE
        }
    }
}
