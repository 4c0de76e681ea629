package app.binding2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import layoutbinding.LayoutBinding;

public final class FourFieldBinding implements LayoutBinding {
    public final TextView anyTxt;

    public final TextView beginningTxt;

    public final RecyclerView detailViewList;

    public final TextView endTxt;

    /**
     * Arguments are any, beginning, list, end, matching field order; the list sits between text
     * views.
     */
    public FourFieldBinding(TextView anyTxt, TextView beginningTxt,
            RecyclerView detailViewList, TextView endTxt) {
        this.anyTxt = anyTxt;
        this.beginningTxt = beginningTxt;
        this.detailViewList = detailViewList;
        this.endTxt = endTxt;
    }
}
