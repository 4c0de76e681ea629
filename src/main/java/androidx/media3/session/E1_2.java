/*
 * Adds a list of items through the owner's player, either without a position or at a given index.
 * It then calls t with the controller and a command set that holds only code 20.
 */
package androidx.media3.session;

import android.util.SparseBooleanArray;

import java.util.List;

public final class E1_2 implements Runnable {
    public final F1_2 a;
    public final int b;
    public final List c;
    public final j1_2.d_2 d;

    public E1_2(F1_2 owner, int index, List items, j1_2.d_2 controller) {
        this.a = owner;
        this.b = index;
        this.c = items;
        this.d = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        D1_2 impl = this.a.c;
        int index = this.b;
        List items = this.c;
        // An index of -1 means no position was given
        if (index == -1) {
            impl.g.t.y0(items);
        } else {
            impl.g.t.H0(items, index);
        }
        // Code 20 is the only entry set true, so the command object holds just that one code.
        SparseBooleanArray commands = new SparseBooleanArray();
        commands.append(20, true);
        impl.g.t(this.d, new g3.v_2.a_2(new g3.k_2(commands)));
    }
}
