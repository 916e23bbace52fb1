/*
 * View binding for the terminal header layout; inflate adds the layout into parent and binds from
 * parent, which becomes getRoot() while header is the text view with id header_view found beneath
 * it.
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

/** This class represents the bindings for the Stripe Terminal header. */
public final class HeaderBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final TextView header;

    private HeaderBinding(
            @NonNull View rootView, @NonNull TextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches to parent; its return value is unused since bind
        // searches from parent directly.
        inflater.inflate(R.layout.stripe_terminal_header, parent);

        return bind(parent);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.header_view;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            return new HeaderBinding(rootView, header);
        }

        // Reached only when the lookup breaks out; getResourceName turns the numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
