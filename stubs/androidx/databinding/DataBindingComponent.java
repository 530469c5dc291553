/*
 * A small stand-in for the AndroidX data binding runtime (androidx.databinding.DataBindingComponent),
 * written from the project's callers. The app declares no binding adapters needing instances, so
 * the interface has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
