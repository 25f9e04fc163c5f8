/*
 * View binding for quick_share_dialog_layout.xml, in the form of the generated bindings beside it.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.ri.rechargeportal.R;

/**
 * Holds the dialog's views, each looked up by id once in bind, so callers read them as fields
 * rather than searching the view tree again.
 */
public final class QuickShareDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final TextInputEditText etCountryCode;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextInputLayout textInputLayoutMobile;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed
   * here exists.
   */
  private QuickShareDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnShare, @NonNull TextInputEditText etCountryCode, @NonNull TextInputEditText etMobile, @NonNull AppCompatImageView ivClose, @NonNull TextInputLayout textInputLayoutMobile) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.etCountryCode = etCountryCode;
    this.etMobile = etMobile;
    this.ivClose = ivClose;
    this.textInputLayoutMobile = textInputLayoutMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static QuickShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.quick_share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickShareDialogLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the first view
    // that was not found, for the error message.
    int id;
    // Each missing view breaks out of this labelled block to the shared error path below; the
    // return inside runs only when all five views are found.
    missingId: {
      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.etCountryCode;
      TextInputEditText etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMobile;
      TextInputLayout textInputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMobile == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new QuickShareDialogLayoutBinding((ConstraintLayout) rootView, btnShare, etCountryCode, etMobile, ivClose, textInputLayoutMobile);
    }
    // Turns the numeric id into its resource name, such as "com.ri.rechargeportal:id/etMobile", so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
