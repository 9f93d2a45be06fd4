// Stand-in for the data-binding build tool's generated android.databinding.DataBindingComponent: no layout uses a binding adapter, so it declares no getters.
package android.databinding;

public interface DataBindingComponent {
}
