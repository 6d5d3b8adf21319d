/*
 * Wraps a bare ConstraintLayout with no child references, so returning that layout from getRoot is
 * the binding's only use.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public SimpleBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
