/*
 * Base for a data-binding layout that shows a CardPayViewModel. It keeps final references to the
 * layout's two relative panels, three buttons, two input fields, options panel, input layout and
 * two text views, and leaves it to each concrete subclass to decide how a new item is stored and
 * rebound.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.pay.ui.CardPayViewModel;

public abstract class AbstractDetailBinding extends ViewDataBinding {

    @Bindable
    public CardPayViewModel item;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final AppCompatButton submitButton;
    public final MaterialButton primaryButton;
    public final Button secondaryButton;
    public final TextInputEditText inputEdit;
    public final EditText inputField;
    public final LinearLayout optionsPanel;
    public final TextInputLayout inputLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public AbstractDetailBinding(DataBindingComponent bindingComponent, View root, RelativeLayout topLayout, RelativeLayout bottomLayout, AppCompatButton submitButton, MaterialButton primaryButton, Button secondaryButton, TextInputEditText inputEdit, EditText inputField, LinearLayout optionsPanel, TextInputLayout inputLayout, TextView titleText, TextView subtitleText) {
        // The 9 tells ViewDataBinding how many observable slots the subclass may register,
        // numbered 0 to 8.
        super((Object) bindingComponent, root, 9);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.submitButton = submitButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputEdit = inputEdit;
        this.inputField = inputField;
        this.optionsPanel = optionsPanel;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Each concrete binding decides how a new model is stored and how its views are refreshed from
     * it.
     */
    public abstract void setItem(CardPayViewModel item);
}
