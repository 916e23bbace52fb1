/*
 * View binding for the terminal body layout: inflate attaches the layout's views directly to
 * parent and then binds from parent, so parent becomes the binding's root and body is the text
 * view found under it.
 */
package com.s.go;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

/** This class represents the bindings for the Stripe Terminal body. */
public final class BodyBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final TextView body;

    private BodyBinding(
            @NonNull View rootView,
            @NonNull TextView body) {
        this.rootView = rootView;
        this.body = body;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BodyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent cannot be omitted because the views are attached to it and it is reused as the
        // root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.stripe_terminal_body, parent);

        return bind(parent);
    }

    @NonNull
    public static BodyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a failed lookup one exit to the error below, whose message ends
        // with the missing view's full resource name.
        missingId:
        {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            return new BodyBinding(rootView, body);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
