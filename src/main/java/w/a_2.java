/*
 * Factory implementing C_2.a_2 that builds an o_2 by passing the Context, config, filter and
 * timeout straight to its constructor.
 */
package w;

import F.p_2;

import android.content.Context;

import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.C_2;

import y.o_2;

public final class a_2 implements C_2.a_2 {
    @Override
    public final o_2 a(Context context, androidx.camera.core.impl.c_2 config, p_2 filter, long timeout) throws InitializationException {
        return new o_2(context, config, filter, timeout);
    }
}
