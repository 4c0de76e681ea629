/*
 * Groups a mutable x0_2 scope, a per-instance lock object and a list that starts empty.
 */
package app.compose.lambdas;

import androidx.compose.runtime.x0_2;

import java.util.ArrayList;

public final class LockedList<T> {
    public x0_2 scope;
    public Object lock = new Object();
    public final ArrayList items = new ArrayList();

}
