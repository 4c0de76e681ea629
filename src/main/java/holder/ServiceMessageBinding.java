package holder;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * The binding of the layout {@code service_message}: a service line of the chat and its time.
 */
public final class ServiceMessageBinding implements ViewBinding {
    private final View rootView;
    public final TextView text;
    public final TextView time;

    /**
     * Both arguments after the root are TextViews, so the text must come before the time.
     */
    public ServiceMessageBinding(View rootView, TextView text, TextView time) {
        this.rootView = rootView;
        this.text = text;
        this.time = time;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ServiceMessageBinding bind(View rootView) {
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time != null) {
                return new ServiceMessageBinding(rootView, text, time);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
