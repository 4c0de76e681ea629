package app.velvivia.mypayments;

import headerui.HeaderItem.OnDeleteReference;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public final class FavoritesMenuHolder {
    public static OnDeleteReference listener;

    /**
     * These start empty and never keep the Activity or FragmentManager alive; readers must
     * null-check get().
     */
    public static WeakReference<Activity> activityRef = new WeakReference<>(null);

    public static WeakReference<FragmentManager> fragmentManagerRef = new WeakReference<>(null);

    public static final FavoritesMenuHolder instance = new FavoritesMenuHolder();
}
