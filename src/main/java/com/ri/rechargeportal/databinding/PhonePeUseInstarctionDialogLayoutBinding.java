/*
 * View binding for phone_pe_use_instarction_dialog_layout.xml, in the form of the generated bindings beside it.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.ri.rechargeportal.R;

/**
 * Locates four MaterialButtons and two text views once and leaves their text and click handling to
 * the caller.
 */
public final class PhonePeUseInstarctionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnEnglish;

  @NonNull
  public final MaterialButton btnHindi;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final AppCompatTextView tvInstructionSteps;

  @NonNull
  public final AppCompatTextView tvTitleText;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private PhonePeUseInstarctionDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnEnglish, @NonNull MaterialButton btnHindi, @NonNull MaterialButton btnOpen, @NonNull AppCompatTextView tvInstructionSteps, @NonNull AppCompatTextView tvTitleText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnglish = btnEnglish;
    this.btnHindi = btnHindi;
    this.btnOpen = btnOpen;
    this.tvInstructionSteps = tvInstructionSteps;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static PhonePeUseInstarctionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhonePeUseInstarctionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.phone_pe_use_instarction_dialog_layout, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhonePeUseInstarctionDialogLayoutBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so the throw can name the one that failed.
    int id;
    // Six lookups run, buttons first and then text views. A missing btnHindi stops the search
    // before btnOpen, tvInstructionSteps and tvTitleText are checked.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById returns null both when no child has this ID and when rootView is not a
      // ViewGroup, so in either case this first lookup ends in the same exception.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      MaterialButton btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnHindi;
      MaterialButton btnHindi = ViewBindings.findChildViewById(rootView, id);
      if (btnHindi == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.tvInstructionSteps;
      AppCompatTextView tvInstructionSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionSteps == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      AppCompatTextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every child is found, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new PhonePeUseInstarctionDialogLayoutBinding((ConstraintLayout) rootView, btnCancel, btnEnglish, btnHindi, btnOpen, tvInstructionSteps, tvTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tvTitleText missing, the five earlier lookups pass and id is R.id.tvTitleText, so the
    // message ends in id/tvTitleText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
