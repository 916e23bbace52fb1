/*
 * View binding for the terminal image view layout; inflate adds the layout into parent, and bind
 * requires an ImageView with id internal_image_view under whichever view it is given, returning a
 * binding rooted at that view.
 */
package com.s.go;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

/** This class represents the bindings for the Stripe Terminal image view. */
public final class ImageViewBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final ImageView image;

    private ImageViewBinding(
            @NonNull View rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The inflated views become children of parent, so the later lookup runs from parent
        // rather than from a new root.
        inflater.inflate(R.layout.stripe_terminal_image_view, parent);

        return bind(parent);
    }

    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If no ImageView with this id exists, control leaves the labeled block and an
            // exception names the id.
            id = R.id.internal_image_view;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ImageViewBinding(rootView, image);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
