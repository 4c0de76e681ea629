package holder;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ServiceMessageBinding implements ViewBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * Both arguments are TextViews, so primary must come before secondary.
     */
    public ServiceMessageBinding(TextView primaryText, TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
