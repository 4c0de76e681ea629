// Stands in for the interface the Android data-binding compiler generates for the app (the compiler does not
// run in this Maven build). The app declares no instance binding adapters, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
