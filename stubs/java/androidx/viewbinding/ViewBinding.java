// Stand-in for androidx.viewbinding.ViewBinding (the androidx viewbinding library, which the
// package registry does not serve). Only what the app's binding classes use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout: gives the root view of the inflated layout. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
