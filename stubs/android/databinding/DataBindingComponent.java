/*
 * Stand-in for the data binding runtime 3.x (android.databinding), which is not served: the
 * component that generated bindings take their adapters from.
 */
package android.databinding;

public interface DataBindingComponent {
}
