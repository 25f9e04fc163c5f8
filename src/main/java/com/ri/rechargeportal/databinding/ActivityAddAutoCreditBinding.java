/*
 * Binds the views of the activity_add_auto_credit layout to typed fields so callers can reach them
 * without their own id lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id, turns the included header into its own
 * HeaderLayoutBinding, and passes everything to the private constructor. If any required view is
 * absent, bind throws instead of returning a half-filled binding. Every field is final and set
 * once, so an instance always reflects the tree it was bound to.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is therefore non-null once an instance exists.
 */
public final class ActivityAddAutoCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etCreditAmount;

  @NonNull
  public final TextInputEditText etMinBal;

  @NonNull
  public final TextInputEditText etTPin;

  @NonNull
  public final TextInputEditText etTime;

  @NonNull
  public final TextInputEditText etTotalAmount;

  @NonNull
  public final TextInputEditText etType;

  @NonNull
  public final TextInputEditText etUpFrontMargin;

  @NonNull
  public final TextInputEditText etUser;

  /**
   * Guidelines are looked up like any other view, so a layout without any one of these four ids
   * makes bind fail even though they only position other views.
   */
  @NonNull
  public final Guideline guildLineBottom;

  @NonNull
  public final Guideline guildLineLeft;

  @NonNull
  public final Guideline guildLineRight;

  @NonNull
  public final Guideline guildLineTop;

  /**
   * A nested binding rather than a raw view: bind wraps the view found under R.id.header with
   * HeaderLayoutBinding.bind.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Not a child lookup: bind casts the root view itself into this field, so main and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputLayout textInputLayoutCreditAmount;

  @NonNull
  public final TextInputLayout textInputLayoutMinBal;

  @NonNull
  public final TextInputLayout textInputLayoutTPin;

  @NonNull
  public final TextInputLayout textInputLayoutTime;

  @NonNull
  public final TextInputLayout textInputLayoutTotalAmount;

  @NonNull
  public final TextInputLayout textInputLayoutType;

  @NonNull
  public final TextInputLayout textInputLayoutUpFrontMargin;

  @NonNull
  public final TextInputLayout textInputLayoutUser;

  @NonNull
  public final AppCompatTextView tvAmountText;

  @NonNull
  public final AppCompatTextView tvTotalAmountText;

  /**
   * Called only from the end of bind, after every lookup has succeeded; the argument order must
   * match bind's call exactly, because many parameters share a type and a swap would still
   * compile.
   */
  private ActivityAddAutoCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etCreditAmount,
      @NonNull TextInputEditText etMinBal, @NonNull TextInputEditText etTPin,
      @NonNull TextInputEditText etTime, @NonNull TextInputEditText etTotalAmount,
      @NonNull TextInputEditText etType, @NonNull TextInputEditText etUpFrontMargin,
      @NonNull TextInputEditText etUser, @NonNull Guideline guildLineBottom,
      @NonNull Guideline guildLineLeft, @NonNull Guideline guildLineRight,
      @NonNull Guideline guildLineTop, @NonNull HeaderLayoutBinding header,
      @NonNull ConstraintLayout main, @NonNull TextInputLayout textInputLayoutCreditAmount,
      @NonNull TextInputLayout textInputLayoutMinBal, @NonNull TextInputLayout textInputLayoutTPin,
      @NonNull TextInputLayout textInputLayoutTime, @NonNull TextInputLayout textInputLayoutTotalAmount,
      @NonNull TextInputLayout textInputLayoutType, @NonNull TextInputLayout textInputLayoutUpFrontMargin,
      @NonNull TextInputLayout textInputLayoutUser, @NonNull AppCompatTextView tvAmountText,
      @NonNull AppCompatTextView tvTotalAmountText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCreditAmount = etCreditAmount;
    this.etMinBal = etMinBal;
    this.etTPin = etTPin;
    this.etTime = etTime;
    this.etTotalAmount = etTotalAmount;
    this.etType = etType;
    this.etUpFrontMargin = etUpFrontMargin;
    this.etUser = etUser;
    this.guildLineBottom = guildLineBottom;
    this.guildLineLeft = guildLineLeft;
    this.guildLineRight = guildLineRight;
    this.guildLineTop = guildLineTop;
    this.header = header;
    this.main = main;
    this.textInputLayoutCreditAmount = textInputLayoutCreditAmount;
    this.textInputLayoutMinBal = textInputLayoutMinBal;
    this.textInputLayoutTPin = textInputLayoutTPin;
    this.textInputLayoutTime = textInputLayoutTime;
    this.textInputLayoutTotalAmount = textInputLayoutTotalAmount;
    this.textInputLayoutType = textInputLayoutType;
    this.textInputLayoutUpFrontMargin = textInputLayoutUpFrontMargin;
    this.textInputLayoutUser = textInputLayoutUser;
    this.tvAmountText = tvAmountText;
    this.tvTotalAmountText = tvTotalAmountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout produced by inflation or given to bind; callers attach this to a window
    // or parent.
    return rootView;
  }

  @NonNull
  public static ActivityAddAutoCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root stays detached from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAutoCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent rather
    // than the new root when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_add_auto_credit, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAutoCreditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every path that finds all views returns inside this block; a break jumps past it to the
    // error report with id still holding the lookup that failed.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches rootView's subtree for the id; a null result sends control to
      // the error report.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCreditAmount;
      TextInputEditText etCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCreditAmount == null) {
        break missingId;
      }

      id = R.id.etMinBal;
      TextInputEditText etMinBal = ViewBindings.findChildViewById(rootView, id);
      if (etMinBal == null) {
        break missingId;
      }

      id = R.id.etTPin;
      TextInputEditText etTPin = ViewBindings.findChildViewById(rootView, id);
      if (etTPin == null) {
        break missingId;
      }

      id = R.id.etTime;
      TextInputEditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.etTotalAmount;
      TextInputEditText etTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTotalAmount == null) {
        break missingId;
      }

      id = R.id.etType;
      TextInputEditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.etUpFrontMargin;
      TextInputEditText etUpFrontMargin = ViewBindings.findChildViewById(rootView, id);
      if (etUpFrontMargin == null) {
        break missingId;
      }

      id = R.id.etUser;
      TextInputEditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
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

      id = R.id.header;
      // Fetched as a plain View because it is the root of the included header layout; its own
      // children are resolved by the nested binding built below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      // No null check is needed here because rootView is required to be non-null; a root of
      // another type fails at this cast before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textInputLayoutCreditAmount;
      TextInputLayout textInputLayoutCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCreditAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMinBal;
      TextInputLayout textInputLayoutMinBal = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMinBal == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTPin;
      TextInputLayout textInputLayoutTPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTPin == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTime;
      TextInputLayout textInputLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTime == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTotalAmount;
      TextInputLayout textInputLayoutTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTotalAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayoutType;
      TextInputLayout textInputLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutType == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUpFrontMargin;
      TextInputLayout textInputLayoutUpFrontMargin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUpFrontMargin == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUser;
      TextInputLayout textInputLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUser == null) {
        break missingId;
      }

      id = R.id.tvAmountText;
      AppCompatTextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountText;
      AppCompatTextView tvTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountText == null) {
        break missingId;
      }

      // Reached only when all lookups returned views, so each constructor argument is non-null.
      return new ActivityAddAutoCreditBinding((ConstraintLayout) rootView, btnSubmit,
          etCreditAmount, etMinBal, etTPin, etTime, etTotalAmount, etType, etUpFrontMargin, etUser,
          guildLineBottom, guildLineLeft, guildLineRight, guildLineTop, binding_header, main,
          textInputLayoutCreditAmount, textInputLayoutMinBal, textInputLayoutTPin,
          textInputLayoutTime, textInputLayoutTotalAmount, textInputLayoutType,
          textInputLayoutUpFrontMargin, textInputLayoutUser, tvAmountText, tvTotalAmountText);
    }
    // Runs only after a break, so id is the last value assigned before the failed lookup. For
    // example, if etTPin is absent, id equals R.id.etTPin and getResourceName returns its full
    // name in package:type/entry form, which names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved name appended, so the message identifies
    // which view id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
