/*
 * Holds the view references and the bindable view model field that the eSIM binding shares, and
 * leaves setViewModel to the subclass, which stores the model and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.ui.buynumber.esim.BaseEsimViewModel;

public abstract class EsimBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final MaterialButton actionButton;
    public final ToolbarBinding2 includedBinding;
    @Bindable public BaseEsimViewModel m_viewModel;

    public EsimBindingBase(DataBindingComponent bindingComponent, View root, ImageView imageView, MaterialButton actionButton, ToolbarBinding2 includedBinding) {
        // The trailing 1 reserves one local observable field id, which the subclass uses as id 0
        // for the certificate LiveData.
        super((Object) bindingComponent, root, 1);
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.includedBinding = includedBinding;
    }

    public abstract void setViewModel(BaseEsimViewModel viewModel);
}
