/*
 * Holds three text views and a recycler view from one layout as public final fields, and returns
 * the first text view, anyTxt, as the root from getRoot().
 */
package app.binding2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FourFieldBinding implements ViewBinding {
    public final TextView anyTxt;

    public final TextView beginningTxt;

    public final RecyclerView detailViewList;

    public final TextView endTxt;

    public FourFieldBinding(TextView anyTxt, TextView beginningTxt,
            RecyclerView detailViewList, TextView endTxt) {
        this.anyTxt = anyTxt;
        this.beginningTxt = beginningTxt;
        this.detailViewList = detailViewList;
        this.endTxt = endTxt;
    }

    /**
     * The root is the first constructor argument.
     */
    @Override
    public TextView getRoot() {
        return this.anyTxt;
    }
}
