/*
 * Abstract data binding for a web screen. It holds a loading container, a scroll view, a title and
 * a WebView, plus a bindable WebViewModel that subclasses must apply in setViewModel.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.ui.web.WebViewModel;

public abstract class WebContainerBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final WebView webView;

    @Bindable
    public WebViewModel viewModel;

    public WebContainerBinding(DataBindingComponent component, View view, FrameLayout loadingLayout, ScrollView scrollLayout, TextView titleText, WebView webView) {
        // Reserves one observable slot, which WebFrameBinding uses for the view model's progress
        // flag.
        super((Object) component, view, 1);
        // The loadingLayout argument is stored under the name containerLayout.
        this.containerLayout = loadingLayout;
        this.scrollView = scrollLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    public abstract void setViewModel(WebViewModel viewModel);
}
