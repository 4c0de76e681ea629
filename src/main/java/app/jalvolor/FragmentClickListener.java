package app.jalvolor;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import my.beeline.selfservice.ui.buynumber.esim.EsimActivateFragment;
import app.ui.sheetpager.PayViewPagerBottomSheet;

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
                // Casting fails unless kind 0 is always paired with a TransportPaymentFragment.
                TransportPaymentFragment frag = (TransportPaymentFragment) fragment;
                BottomSheetDialogFragment bottomSheet = frag.bottomSheet;
                // Dismissing the previous sheet first keeps only one payment sheet showing.
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                PayViewPagerBottomSheet sheet = new PayViewPagerBottomSheet();
                sheet.dialogType = "TRANSPORT_PAY";
                frag.bottomSheet = sheet;
                sheet.show(frag.getParentFragmentManager(), "BottomViewPager");
                break;
            default:
                ((EsimActivateFragment) fragment).checkStoragePermission();
                break;
        }
    }
}
