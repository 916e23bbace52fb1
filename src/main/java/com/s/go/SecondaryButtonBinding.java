/*
 * View binding for the terminal secondary button layout: inflate adds the layout to parent and
 * binds from parent, giving a binding with parent as root and the MaterialButton with id button as
 * its one view.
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

/** This class represents the bindings for the Stripe Terminal secondary button. */
public final class SecondaryButtonBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final MaterialButton button;

    private SecondaryButtonBinding(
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
    public static SecondaryButtonBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected up front because it serves both as the attach target and as
        // the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The return value of this attaching inflate is dropped; bind is given parent itself.
        inflater.inflate(R.layout.stripe_terminal_secondary_button, parent);

        return bind(parent);
    }

    @NonNull
    public static SecondaryButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new SecondaryButtonBinding(rootView, button);
        }

        // Reached only when the button is missing; the message appends the id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
