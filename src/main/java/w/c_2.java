/*
 * Factory implementing N0_2.c_2 that builds an L_2 from a Context.
 */
package w;

import android.content.Context;

import androidx.camera.core.impl.N0_2;

import y.L_2;

public final class c_2 implements N0_2.c_2 {
    @Override
    public final L_2 a(Context context) {
        return new L_2(context);
    }
}
