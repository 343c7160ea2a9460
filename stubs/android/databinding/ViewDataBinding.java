/*
 * Stand-in for the data binding runtime 3.x (android.databinding), which is not served: the base
 * of a generated binding.
 */
package android.databinding;

public abstract class ViewDataBinding {
}
