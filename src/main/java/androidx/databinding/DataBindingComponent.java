package androidx.databinding;

/**
 * The app's binding component. No layout calls an instance binding adapter, so it declares no
 * getters; the bindings only pass it along.
 */
public interface DataBindingComponent {
}
