/*
 * Static holder for a delete callback plus the current activity and fragment manager; the weak
 * references start empty, so get() returns null until they are replaced, and they do not keep
 * their targets alive.
 */
package app.velvivia.mypayments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public final class FavoritesMenuHolder {
    public static Function1<Payment, Unit> onDelete;

    public static WeakReference<Activity> activityRef = new WeakReference<>(null);

    public static WeakReference<FragmentManager> fragmentManagerRef = new WeakReference<>(null);

    public static final FavoritesMenuHolder instance = new FavoritesMenuHolder();
}
