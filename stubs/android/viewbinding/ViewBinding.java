// Stand-in for com.android.databinding:viewbinding (android.viewbinding.ViewBinding), the interface the served data-binding runtime's ViewDataBinding implements; not on Maven Central.
package android.viewbinding;

import android.support.annotation.NonNull;
import android.view.View;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
