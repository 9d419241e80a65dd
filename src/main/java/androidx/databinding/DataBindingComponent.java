package androidx.databinding;

/**
 * The component the data-binding compiler generates for each app. No binding adapter of this app
 * is an instance method, so the interface declares nothing.
 */
public interface DataBindingComponent {
}
