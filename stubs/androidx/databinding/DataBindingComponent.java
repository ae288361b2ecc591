// Stands in for androidx.databinding.DataBindingComponent, the interface the databinding compiler
// generates into each app (empty when no @BindingAdapter needs a component). The served
// databinding-runtime 9.0.0 names it in DataBinderMapper but does not ship it.
package androidx.databinding;

public interface DataBindingComponent {
}
