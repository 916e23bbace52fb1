/*
 * View binding for the terminal switch layout: inflate attaches the layout to parent, then bind
 * expects a MaterialSwitch with id internal_switch under parent and exposes it as toggle, with
 * parent as root.
 */
package com.s.go;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.stripe.cots.R;

/** This class represents the bindings for the Stripe Terminal switch. */
public final class SwitchBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final MaterialSwitch toggle;

    private SwitchBinding(
            @NonNull View rootView, @NonNull MaterialSwitch toggle) {
        this.rootView = rootView;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With the attaching inflate the new views live under parent, which is why bind receives
        // parent.
        inflater.inflate(R.layout.stripe_terminal_switch, parent);

        return bind(parent);
    }

    @NonNull
    public static SwitchBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block is the one route to the missing-view exception; a
        // found switch returns at once.
        missingId:
        {
            id = R.id.internal_switch;
            MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            return new SwitchBinding(rootView, toggle);
        }

        // getResourceName gives the id's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
