package app.jalvolor;

import android.view.View;

import androidx.fragment.app.Fragment;

import my.beeline.selfservice.ui.buynumber.esim.EsimActivateFragment;

/**
 * Implements a click listener that forwards a view click to a stored fragment via different callback types.
 */
public final class FragmentClickListener implements View.OnClickListener {

    /**
     * 0 opens the transport payment sheet; any other value forwards to the eSIM save handler.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((TransportPaymentFragment) fragment).openPaySheet();
                break;
            default:
                ((EsimActivateFragment) fragment).checkStoragePermission();
                break;
        }
    }
}
