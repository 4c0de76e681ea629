/*
 * Holds a linear layout, two text views and an image view as public final fields; the image view,
 * passed first to the constructor, is the root that getRoot() returns.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding for the layout containing an image and two text labels. */
public final class ImageFieldsBinding implements ViewBinding {
    public final LinearLayout layDetailImg;

    public final TextView nationalTxt;

    public final TextView passNumTxt;

    public final ImageView passportProfileImg;

    /**
     * The image view comes first in the arguments but is assigned last, since each field is set
     * from the parameter of the same name.
     */
    public ImageFieldsBinding(
            ImageView passportProfileImg,
            LinearLayout layDetailImg,
            TextView nationalTxt,
            TextView passNumTxt) {
        this.layDetailImg = layDetailImg;
        this.nationalTxt = nationalTxt;
        this.passNumTxt = passNumTxt;
        this.passportProfileImg = passportProfileImg;
    }

    @Override
    public ImageView getRoot() {
        return this.passportProfileImg;
    }
}
