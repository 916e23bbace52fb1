/*
 * View binding for the terminal primary button layout: after inflate attaches the layout to
 * parent, bind locates the MaterialButton with id button below parent and returns a binding whose
 * root is parent.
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

/** This class represents the bindings for the Stripe Terminal primary button. */
public final class PrimaryButtonBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final MaterialButton button;

    private PrimaryButtonBinding(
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
    public static PrimaryButtonBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is checked for null explicitly because the layout is attached to it and bind then
        // starts from it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.stripe_terminal_primary_button, parent);

        return bind(parent);
    }

    @NonNull
    public static PrimaryButtonBinding bind(@NonNull View rootView) {
        int id;
        // A successful lookup returns from inside the block; only a null result falls through to
        // the throw below.
        missingId:
        {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new PrimaryButtonBinding(rootView, button);
        }

        // The message includes the resource name of the id, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
