/*
 * Factory implementing B_2.a_2 that builds an H_2 from a Context, an object and a set; a
 * CameraUnavailableException from that constructor is rethrown wrapped in the declared
 * InitializationException.
 */
package w;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.B_2;

import java.util.Set;

import y.H_2;

public final class b_2 implements B_2.a_2 {
    @Override
    public final H_2 a(Context context, Object obj, Set set) throws InitializationException {
        try {
            return new H_2(context, obj, set);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
