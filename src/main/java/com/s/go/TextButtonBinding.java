/*
 * View binding for the terminal text button layout: inflate places the layout's views inside
 * parent, and bind finds the MaterialButton with id button under the given view and wraps both in
 * a binding.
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

/** This class represents the bindings for the Stripe Terminal text button. */
public final class TextButtonBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final MaterialButton button;

    private TextButtonBinding(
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
    public static TextButtonBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null because the layout is attached to it and then used as the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.stripe_terminal_text_button, parent);

        return bind(parent);
    }

    @NonNull
    public static TextButtonBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends a failed lookup to one shared error path below instead of
        // throwing inline.
        missingId:
        {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new TextButtonBinding(rootView, button);
        }

        // The exception text ends with the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
