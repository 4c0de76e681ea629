/*
 * Returns one of two objects, chosen by methodo. For 0 it is a PermissionDialog set up to ask for
 * permission to read contacts, and for any other value it is the system ConnectivityManager. Each
 * invoke builds or looks up a fresh result and returns it as Any?, so callers must cast it to the
 * type they expect.
 */
package messenger.root

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import my.beeline.hub.R
import my.beeline.hub.core.permission.PermissionDialog
import my.beeline.hub.core.common.PermissionBody

class ContactPermissionProvider(
    private val context: Context,
    private val methodo: Int
) : () -> Any? {
    override operator fun invoke(): Any? =
        when (methodo) {
            0 -> {
                val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
                // Mode 0 needs the context to be an AppCompatActivity; any other context makes
                // this cast throw ClassCastException.
                val context = context as AppCompatActivity
                PermissionDialog().apply {
                    this.arguments = Bundle().apply {
                        // The dialog gets its title, detail, image and button strings from this
                        // PermissionBody, stored under the permission_body key.
                        putParcelable(
                            "permission_body",
                            PermissionBody(
                                title = "messeges.permission.contact.title",
                                detailTitle = "messeges.permission.contact.detail",
                                imageResId = R.drawable.ic_contact_img,
                                allowText = "permission_accept",
                                denyText = "permission_decline"
                            )
                        )
                        putStringArray("permissions", permissions)
                        // need_settings is true when Android reports that a rationale should be
                        // shown for READ_CONTACTS, which happens after an earlier denial.
                        putBoolean(
                            "need_settings",
                            ActivityCompat.shouldShowRequestPermissionRationale(context, permissions[0])
                        )
                    }
                }
            }

            else -> {
                // The safe cast gives null instead of throwing if the service is missing or of
                // another type.
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            }
        }
}
