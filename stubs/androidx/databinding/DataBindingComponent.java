/*
 * Replacement for the AndroidX data-binding runtime (not served by any registry here):
 * the component handed to bindings; the app declares no binding adapters that need one.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
