package addaccount

import accounts.AddAccountRequest
import android.content.Context
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmActivity
import navigation4.Screen

/** A login number is confirmed by its password before it is added. */
fun AddAccountViewModel.addAccount(request: AddAccountRequest) {
    router.navigateTo(object : Screen {
        override fun createIntent(context: Context) =
            PasswordConfirmActivity.getIntent(context, request.phone, request.name)
    })
}
