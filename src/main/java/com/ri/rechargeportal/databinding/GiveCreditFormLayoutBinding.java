/*
 * Holds typed references to every child of the give_credit_form_layout tree: two buttons, six
 * TextInputEditText fields with their TextInputLayout wrappers, four guidelines and three text
 * views. Callers can use inflate, which creates the view tree and hands its root to bind. They can
 * also call bind directly on a tree already inflated elsewhere. bind looks up each child by ID and
 * throws, naming the first one that is absent; otherwise it builds the object through the private
 * constructor, so every public field of a returned instance is non-null. The fields are final and
 * point into the same view tree that getRoot returns.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ri.rechargeportal.R;

public final class GiveCreditFormLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind received, cast to
   * ConstraintLayout, and an ancestor of every public field below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etBalanceType;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final TextInputEditText etTPin;

  @NonNull
  public final TextInputEditText etTotalAmount;

  @NonNull
  public final TextInputEditText etUpFrontMargin;

  @NonNull
  public final Guideline guildLineBottom;

  @NonNull
  public final Guideline guildLineLeft;

  @NonNull
  public final Guideline guildLineRight;

  @NonNull
  public final Guideline guildLineTop;

  @NonNull
  public final TextInputLayout textInputLayoutAmount;

  @NonNull
  public final TextInputLayout textInputLayoutBalanceType;

  @NonNull
  public final TextInputLayout textInputLayoutRemark;

  @NonNull
  public final TextInputLayout textInputLayoutTPin;

  @NonNull
  public final TextInputLayout textInputLayoutTotalAmount;

  @NonNull
  public final TextInputLayout textInputLayoutUpFrontMargin;

  @NonNull
  public final AppCompatTextView tvAmountText;

  @NonNull
  public final AppCompatTextView tvGiveCreditText;

  @NonNull
  public final AppCompatTextView tvTotalAmountText;

  private GiveCreditFormLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etBalanceType,
      @NonNull TextInputEditText etRemark, @NonNull TextInputEditText etTPin,
      @NonNull TextInputEditText etTotalAmount, @NonNull TextInputEditText etUpFrontMargin,
      @NonNull Guideline guildLineBottom, @NonNull Guideline guildLineLeft,
      @NonNull Guideline guildLineRight, @NonNull Guideline guildLineTop,
      @NonNull TextInputLayout textInputLayoutAmount,
      @NonNull TextInputLayout textInputLayoutBalanceType,
      @NonNull TextInputLayout textInputLayoutRemark, @NonNull TextInputLayout textInputLayoutTPin,
      @NonNull TextInputLayout textInputLayoutTotalAmount,
      @NonNull TextInputLayout textInputLayoutUpFrontMargin,
      @NonNull AppCompatTextView tvAmountText, @NonNull AppCompatTextView tvGiveCreditText,
      @NonNull AppCompatTextView tvTotalAmountText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etBalanceType = etBalanceType;
    this.etRemark = etRemark;
    this.etTPin = etTPin;
    this.etTotalAmount = etTotalAmount;
    this.etUpFrontMargin = etUpFrontMargin;
    this.guildLineBottom = guildLineBottom;
    this.guildLineLeft = guildLineLeft;
    this.guildLineRight = guildLineRight;
    this.guildLineTop = guildLineTop;
    this.textInputLayoutAmount = textInputLayoutAmount;
    this.textInputLayoutBalanceType = textInputLayoutBalanceType;
    this.textInputLayoutRemark = textInputLayoutRemark;
    this.textInputLayoutTPin = textInputLayoutTPin;
    this.textInputLayoutTotalAmount = textInputLayoutTotalAmount;
    this.textInputLayoutUpFrontMargin = textInputLayoutUpFrontMargin;
    this.tvAmountText = tvAmountText;
    this.tvGiveCreditText = tvGiveCreditText;
    this.tvTotalAmountText = tvTotalAmountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiveCreditFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with a null parent the inflater has no ViewGroup
    // to build LayoutParams for the root, so the root's layout_* attributes are dropped and the
    // caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiveCreditFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type for the
    // root. Attachment is always false here so the returned view is the inflated layout itself
    // rather than the parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.give_credit_form_layout, parent, false);
    // Attachment is done by hand instead; parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view exception can leave the root already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static GiveCreditFormLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A labelled block replaces nested ifs: any lookup that returns null jumps past the return to
    // the throw below, with id still holding the ID that failed. Lookups run in field order, so if
    // both etRemark and tvAmountText are absent, the message names etRemark.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the descendants of rootView and returns null if rootView is not
      // a ViewGroup; in that case this first lookup already fails and btnCancel is reported.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBalanceType;
      TextInputEditText etBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (etBalanceType == null) {
        break missingId;
      }

      id = R.id.etRemark;
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etTPin;
      TextInputEditText etTPin = ViewBindings.findChildViewById(rootView, id);
      if (etTPin == null) {
        break missingId;
      }

      id = R.id.etTotalAmount;
      TextInputEditText etTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTotalAmount == null) {
        break missingId;
      }

      id = R.id.etUpFrontMargin;
      TextInputEditText etUpFrontMargin = ViewBindings.findChildViewById(rootView, id);
      if (etUpFrontMargin == null) {
        break missingId;
      }

      // The four Guideline views are checked like any other child, so removing one from the layout
      // makes bind throw even though they hold no input.
      id = R.id.guildLineBottom;
      Guideline guildLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guildLineBottom == null) {
        break missingId;
      }

      id = R.id.guildLineLeft;
      Guideline guildLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guildLineLeft == null) {
        break missingId;
      }

      id = R.id.guildLineRight;
      Guideline guildLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guildLineRight == null) {
        break missingId;
      }

      id = R.id.guildLineTop;
      Guideline guildLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guildLineTop == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAmount;
      TextInputLayout textInputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBalanceType;
      TextInputLayout textInputLayoutBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBalanceType == null) {
        break missingId;
      }

      id = R.id.textInputLayoutRemark;
      TextInputLayout textInputLayoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRemark == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTPin;
      TextInputLayout textInputLayoutTPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTPin == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTotalAmount;
      TextInputLayout textInputLayoutTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTotalAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUpFrontMargin;
      TextInputLayout textInputLayoutUpFrontMargin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUpFrontMargin == null) {
        break missingId;
      }

      id = R.id.tvAmountText;
      AppCompatTextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tvGiveCreditText;
      AppCompatTextView tvGiveCreditText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveCreditText == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountText;
      AppCompatTextView tvTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast comes last, so a root that is not
      // a ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new GiveCreditFormLayoutBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          etAmount, etBalanceType, etRemark, etTPin, etTotalAmount, etUpFrontMargin,
          guildLineBottom, guildLineLeft, guildLineRight, guildLineTop, textInputLayoutAmount,
          textInputLayoutBalanceType, textInputLayoutRemark, textInputLayoutTPin,
          textInputLayoutTotalAmount, textInputLayoutUpFrontMargin, tvAmountText, tvGiveCreditText,
          tvTotalAmountText);
    }
    // getResourceName turns the int ID back into its package:type/entry name, so the message shows
    // the ID as declared in XML rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as NullPointerException, so code that wants to
    // handle a missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
