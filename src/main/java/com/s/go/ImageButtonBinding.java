/*
 * View binding for the terminal image button layout: inflate places the layout's views inside
 * parent, then bind finds the MaterialButton with id button under parent and keeps parent as the
 * root.
 */
package com.s.go;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.stripe.cots.R;

/** This class represents the bindings for the Stripe Terminal image button. */
public final class ImageButtonBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final MaterialButton button;

    private ImageButtonBinding(
            @NonNull View rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageButtonBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Throws a NullPointerException named after the argument when parent is null, since parent
        // is both the attach target and the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.stripe_terminal_image_button, parent);

        return bind(parent);
    }

    @NonNull
    public static ImageButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new ImageButtonBinding(rootView, button);
        }

        // The missing id is reported by resource name; an id the resources do not know makes
        // getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
