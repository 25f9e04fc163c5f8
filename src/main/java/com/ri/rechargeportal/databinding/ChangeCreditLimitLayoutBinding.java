/*
 * View binding for change_credit_limit_layout.xml, in the form of the generated bindings beside it.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.ri.rechargeportal.R;

/**
 * Each TextInputEditText has a matching TextInputLayout field: text can be read from the edit text
 * and errors or hints set on the layout. bind looks up all of them separately.
 */
public final class ChangeCreditLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Exposes the raw text only; nothing here parses or checks the limit value.
   */
  @NonNull
  public final TextInputEditText etNewLimit;

  @NonNull
  public final TextInputEditText etTPin;

  @NonNull
  public final TextInputLayout textInputLayoutNewLimit;

  @NonNull
  public final TextInputLayout textInputLayoutTPin;

  /**
   * Private, so it is reached only after bind has found all six child views.
   */
  private ChangeCreditLimitLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etNewLimit, @NonNull TextInputEditText etTPin, @NonNull TextInputLayout textInputLayoutNewLimit, @NonNull TextInputLayout textInputLayoutTPin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etNewLimit = etNewLimit;
    this.etTPin = etTPin;
    this.textInputLayoutNewLimit = textInputLayoutNewLimit;
    this.textInputLayoutTPin = textInputLayoutTPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeCreditLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeCreditLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, which bind needs as its search root and cast target.
    // Attachment is handled below.
    View root = inflater.inflate(R.layout.change_credit_limit_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeCreditLimitLayoutBinding bind(@NonNull View rootView) {
    // Remembers which lookup is in progress so the error path can name it.
    int id;
    // Lookups run in order: buttons, then edit texts, then their layouts. If etTPin and
    // textInputLayoutTPin are both missing, only etTPin is reported because it is searched first.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etNewLimit;
      TextInputEditText etNewLimit = ViewBindings.findChildViewById(rootView, id);
      if (etNewLimit == null) {
        break missingId;
      }

      id = R.id.etTPin;
      TextInputEditText etTPin = ViewBindings.findChildViewById(rootView, id);
      if (etTPin == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNewLimit;
      // The TextInputLayout is a separate view from the edit text inside it, so it needs its own
      // ID in the layout.
      TextInputLayout textInputLayoutNewLimit = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNewLimit == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTPin;
      TextInputLayout textInputLayoutTPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTPin == null) {
        break missingId;
      }

      // All six references are non-null here, which meets the @NonNull annotations on the fields.
      return new ChangeCreditLimitLayoutBinding((ConstraintLayout) rootView, btnCancel, btnSubmit, etNewLimit, etTPin, textInputLayoutNewLimit, textInputLayoutTPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message resolves id to its resource entry name, for example id/etNewLimit when that
    // field is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
