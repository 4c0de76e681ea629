/*
 * Checks that PermissionUtils.getUngrantedPermissions returns, in order, only the permissions the
 * context lacks. It leaves WRITE_EXTERNAL_STORAGE out even when that permission is not granted.
 */
package app.permission

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionUtilsTest {

    @Test
    fun onlyUngrantedPermissionsRemainAndStorageWriteIsSkipped() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's shadow grants only CAMERA, so READ_CONTACTS is the one ungranted
        // permission expected back.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertArrayEquals(
            arrayOf(Manifest.permission.READ_CONTACTS),
            PermissionUtils.getUngrantedPermissions(
                app,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS,
            ),
        )
    }
}
