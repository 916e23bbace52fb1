/*
 * View binding for the circular progress indicator layout, whose root is a LinearLayout holding
 * the indicator. Unlike the bindings that attach into parent, inflate builds a standalone root,
 * attaches it only when asked, and binds from that root.
 */
package com.s.go;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.cots.R;

/** This class represents the bindings for the Stripe Terminal circular progress indicator. */
public final class ProgressIndicatorBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final CircularProgressIndicator progressIndicator;

    private ProgressIndicatorBinding(
            @NonNull LinearLayout rootView,
            @NonNull CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressIndicatorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use parent for layout params when it
        // is non-null, while returning the new root instead of parent.
        View root =
                inflater.inflate(R.layout.stripe_terminal_circular_progress_indicator, parent, false);
        // parent may be null only when attachToParent is false, otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.internal_progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, otherwise a
            // ClassCastException is thrown.
            return new ProgressIndicatorBinding((LinearLayout) rootView, progressIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
