/*
 * Binds the repayment_dialog_layout tree to typed fields: btnCancel and btnSubmit, the edit texts
 * etAmount, etRefNo, etRemark and etTPin with their TextInputLayout wrappers, four guidelines and
 * two text views. inflate creates the tree and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up sixteen children in a fixed order and throws,
 * naming the first one absent; otherwise it builds the object through the private constructor, so
 * a returned instance never has a null field.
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

public final class RepaymentDialogLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as ConstraintLayout, and it is an ancestor of
   * every public field.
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
  public final TextInputEditText etRefNo;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final TextInputEditText etTPin;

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
  public final TextInputLayout textInputLayoutRefNo;

  @NonNull
  public final TextInputLayout textInputLayoutRemark;

  @NonNull
  public final TextInputLayout textInputLayoutTPin;

  @NonNull
  public final AppCompatTextView tvAmountText;

  /**
   * Uses the same R.id.tvGiveCreditText constant as GiveCreditFormLayoutBinding; Android assigns
   * one ID value per name across all layouts, so each binding finds the view only because it
   * searches its own root.
   */
  @NonNull
  public final AppCompatTextView tvGiveCreditText;

  /**
   * Only bind calls this, and only with views already checked for null.
   */
  private RepaymentDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etRefNo,
      @NonNull TextInputEditText etRemark, @NonNull TextInputEditText etTPin,
      @NonNull Guideline guildLineBottom, @NonNull Guideline guildLineLeft,
      @NonNull Guideline guildLineRight, @NonNull Guideline guildLineTop,
      @NonNull TextInputLayout textInputLayoutAmount, @NonNull TextInputLayout textInputLayoutRefNo,
      @NonNull TextInputLayout textInputLayoutRemark, @NonNull TextInputLayout textInputLayoutTPin,
      @NonNull AppCompatTextView tvAmountText, @NonNull AppCompatTextView tvGiveCreditText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etRefNo = etRefNo;
    this.etRemark = etRemark;
    this.etTPin = etTPin;
    this.guildLineBottom = guildLineBottom;
    this.guildLineLeft = guildLineLeft;
    this.guildLineRight = guildLineRight;
    this.guildLineTop = guildLineTop;
    this.textInputLayoutAmount = textInputLayoutAmount;
    this.textInputLayoutRefNo = textInputLayoutRefNo;
    this.textInputLayoutRemark = textInputLayoutRemark;
    this.textInputLayoutTPin = textInputLayoutTPin;
    this.tvAmountText = tvAmountText;
    this.tvGiveCreditText = tvGiveCreditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepaymentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root, so its layout_* attributes are
    // dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepaymentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so the returned view is the dialog layout's own root, which bind
    // needs; passing parent still lets the inflater give that root LayoutParams matching the
    // parent.
    View root = inflater.inflate(R.layout.repayment_dialog_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // bind runs afterwards, so a missing-view failure can leave the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepaymentDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this block to the throw below with id left at the failing ID.
    // Order matters for the report: if etRefNo and tvGiveCreditText are both missing, the break
    // happens at etRefNo and that is the ID named.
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

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etRefNo;
      TextInputEditText etRefNo = ViewBindings.findChildViewById(rootView, id);
      if (etRefNo == null) {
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

      id = R.id.textInputLayoutRefNo;
      TextInputLayout textInputLayoutRefNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRefNo == null) {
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

      // Reached only after all sixteen lookups succeeded. The cast is last, so a root that is not
      // a ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new RepaymentDialogLayoutBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          etAmount, etRefNo, etRemark, etTPin, guildLineBottom, guildLineLeft, guildLineRight,
          guildLineTop, textInputLayoutAmount, textInputLayoutRefNo, textInputLayoutRemark,
          textInputLayoutTPin, tvAmountText, tvGiveCreditText);
    }
    // getResourceName maps the int ID back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so that is the type a caller must catch
    // to handle this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
