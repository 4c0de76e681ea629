package my.beeline.hub.menu.chat.ui.notifications

import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.databinding.ActivityNotificationsBaseBinding
import notifications2.NotificationsFragment
import z2.b_2

class NotificationsActivity : BaseActivity2() {

    /**
     * Resolved on first use, so the intent is read only when onCreate needs it; a missing "ARGS"
     * extra throws there.
     */
    private val argsLazy = lazy {
        requireNotNull(intent.getParcelableExtra<NotificationsActivityArgs>("ARGS"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ActivityNotificationsBaseBinding.inflate(layoutInflater).root)
        // The fragment is added on every onCreate, including after recreation, with arguments
        // copied field by field from the activity args.
        supportFragmentManager.commit {
            add(
                R.id.container,
                NotificationsFragment().apply {
                    arguments = b_2.a(
                        "ARGS" to NotificationsFragmentArgs(
                            argsLazy.value.categoryId,
                            argsLazy.value.categoryName,
                            argsLazy.value.unreadMessages
                        )
                    )
                }
            )
        }
    }
}
