/*
 * A view binding for the QR code payment screen. bind collects ten views under a ConstraintLayout
 * root, including text headers, buttons, image views and the card holding the QR image, and checks
 * them in a fixed order. There is no inflate, so callers pass an existing view. The first missing
 * view ends the search with its name in a NullPointerException.
 */
package com.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.gr.HeaderView;
import com.s.gr.TextButton;
import com.stripe.cots.R;

public final class QrCodeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HeaderView amountHeader;

  public final TextButton editTipButton;

  public final CancelButtonBinding cancelButton;

  public final LinearLayout details;

  public final HeaderView qrLabel;

  public final ImageView qrIcon;

  public final ImageView qrImage;

  public final CardView qrCard;

  public final ConstraintLayout qrContent;

  public final HeaderView scanPrompt;

  private QrCodeBinding(ConstraintLayout rootView, HeaderView amountHeader,
      TextButton editTipButton, CancelButtonBinding cancelButton,
      LinearLayout details, HeaderView qrLabel, ImageView qrIcon,
      ImageView qrImage, CardView qrCard, ConstraintLayout qrContent,
      HeaderView scanPrompt) {
    this.rootView = rootView;
    this.amountHeader = amountHeader;
    this.editTipButton = editTipButton;
    this.cancelButton = cancelButton;
    this.details = details;
    this.qrLabel = qrLabel;
    this.qrIcon = qrIcon;
    this.qrImage = qrImage;
    this.qrCard = qrCard;
    this.qrContent = qrContent;
    this.scanPrompt = scanPrompt;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * id is written before each lookup, and the labeled block is left with break on the first null,
   * so after the block id holds the missing view's ID. A run that finds every view returns from
   * inside the block and never reaches the throw.
   */
  public static QrCodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.amount_header;
      HeaderView amountHeader = ViewBindings.findChildViewById(rootView, id);
      if (amountHeader == null) {
        break missingId;
      }

      id = R.id.button_edit_tip;
      TextButton editTipButton = ViewBindings.findChildViewById(rootView, id);
      if (editTipButton == null) {
        break missingId;
      }

      // The include is found as a plain View because only its ID is known here, and
      // CancelButtonBinding then casts it.
      id = R.id.cancel_button_include;
      View cancelButton_include = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton_include == null) {
        break missingId;
      }
      // Throws if the include root is not an IconButton. This is a different failure from the
      // missing-ID error below.
      CancelButtonBinding cancelButton = CancelButtonBinding.bind(cancelButton_include);

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.header_qr_code_label;
      HeaderView qrLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrLabel == null) {
        break missingId;
      }

      id = R.id.image_qr_code_icon;
      ImageView qrIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrIcon == null) {
        break missingId;
      }

      id = R.id.image_view_qr_code;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // Card and card content are separate lookups on rootView; findChildViewById finds views
      // anywhere below rootView, so nested views such as the card's content are reachable too.
      id = R.id.layout_qr_code;
      CardView qrCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCard == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_content;
      ConstraintLayout qrContent = ViewBindings.findChildViewById(rootView, id);
      if (qrContent == null) {
        break missingId;
      }

      id = R.id.scan_prompt;
      HeaderView scanPrompt = ViewBindings.findChildViewById(rootView, id);
      if (scanPrompt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new QrCodeBinding((ConstraintLayout) rootView, amountHeader, editTipButton, cancelButton,
          details, qrLabel, qrIcon, qrImage, qrCard, qrContent, scanPrompt);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
