/*
 * View binding for activity_dmttransaction_receipt.xml, in the form of the generated bindings beside it.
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
 * Holds direct references to the views of the receipt layout so callers need no repeated
 * findViewById lookups. The constructor is private and only bind calls it, directly or through
 * either inflate overload, so every public field is non-null once an instance exists.
 */
public final class ActivityDmttransactionReceiptBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's root element must be that type or binding ends in a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSendAgain;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ConstraintLayout clReceipt;

  /**
   * Binding of the nested header layout rather than a raw view, so the header's own children are
   * reached through it, for example header.tvHeaderTitle.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatTextView tvAccountNumberValue;

  @NonNull
  public final AppCompatTextView tvAgentIdValue;

  @NonNull
  public final AppCompatTextView tvAgentLocationValue;

  @NonNull
  public final AppCompatTextView tvAgentNameValue;

  @NonNull
  public final AppCompatTextView tvAmountValue;

  @NonNull
  public final AppCompatTextView tvBeneficiaryNameValue;

  @NonNull
  public final AppCompatTextView tvDateAndTimeValue;

  @NonNull
  public final AppCompatTextView tvIFSCCodeValue;

  @NonNull
  public final AppCompatTextView tvMobileNumberValue;

  @NonNull
  public final AppCompatTextView tvNameValue;

  @NonNull
  public final AppCompatTextView tvStatusValue;

  @NonNull
  public final AppCompatTextView tvTotalAmountValue;

  @NonNull
  public final AppCompatTextView tvTransactionFeeValue;

  @NonNull
  public final AppCompatTextView tvUTRNoValue;

  /**
   * Receives views that bind has already checked for null, passed in the same order as its
   * lookups.
   */
  private ActivityDmttransactionReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack, @NonNull MaterialButton btnSendAgain, @NonNull MaterialButton btnShare, @NonNull ConstraintLayout clReceipt, @NonNull HeaderLayoutBinding header, @NonNull AppCompatTextView tvAccountNumberValue, @NonNull AppCompatTextView tvAgentIdValue, @NonNull AppCompatTextView tvAgentLocationValue, @NonNull AppCompatTextView tvAgentNameValue, @NonNull AppCompatTextView tvAmountValue, @NonNull AppCompatTextView tvBeneficiaryNameValue, @NonNull AppCompatTextView tvDateAndTimeValue, @NonNull AppCompatTextView tvIFSCCodeValue, @NonNull AppCompatTextView tvMobileNumberValue, @NonNull AppCompatTextView tvNameValue, @NonNull AppCompatTextView tvStatusValue, @NonNull AppCompatTextView tvTotalAmountValue, @NonNull AppCompatTextView tvTransactionFeeValue, @NonNull AppCompatTextView tvUTRNoValue) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSendAgain = btnSendAgain;
    this.btnShare = btnShare;
    this.clReceipt = clReceipt;
    this.header = header;
    this.tvAccountNumberValue = tvAccountNumberValue;
    this.tvAgentIdValue = tvAgentIdValue;
    this.tvAgentLocationValue = tvAgentLocationValue;
    this.tvAgentNameValue = tvAgentNameValue;
    this.tvAmountValue = tvAmountValue;
    this.tvBeneficiaryNameValue = tvBeneficiaryNameValue;
    this.tvDateAndTimeValue = tvDateAndTimeValue;
    this.tvIFSCCodeValue = tvIFSCCodeValue;
    this.tvMobileNumberValue = tvMobileNumberValue;
    this.tvNameValue = tvNameValue;
    this.tvStatusValue = tvStatusValue;
    this.tvTotalAmountValue = tvTotalAmountValue;
    this.tvTransactionFeeValue = tvTransactionFeeValue;
    this.tvUTRNoValue = tvUTRNoValue;
  }

  /**
   * Returns the same view object that was passed to bind, so showing it shows exactly the views
   * these fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no layout params for the root, so the root's own
   * layout_width and layout_height attributes are not applied to it.
   */
  @NonNull
  public static ActivityDmttransactionReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityDmttransactionReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than parent, and bind
    // needs that root. parent still supplies layout params for the root, and attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.activity_dmttransaction_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: any required view absent from rootView aborts with a NullPointerException naming
   * it, instead of returning a binding with null fields.
   */
  @NonNull
  public static ActivityDmttransactionReceiptBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    // Each break leaves this labeled block and falls through to the throw below. Only a run in
    // which every lookup succeeds reaches the return inside it. Lookups stop at the first miss, so
    // if both btnShare and tvUTRNoValue were absent, only btnShare would be reported.
    missingId: {
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup. The generic result
      // is checked against MaterialButton on assignment, so a view of another type under this ID
      // throws ClassCastException here.
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSendAgain;
      MaterialButton btnSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAgain == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clReceipt;
      ConstraintLayout clReceipt = ViewBindings.findChildViewById(rootView, id);
      if (clReceipt == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here also checks its children. If the header view exists but lacks
      // ivBack, HeaderLayoutBinding.bind throws with ivBack's name, and the lookups below never
      // run.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.tvAccountNumberValue;
      AppCompatTextView tvAccountNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberValue == null) {
        break missingId;
      }

      id = R.id.tvAgentIdValue;
      AppCompatTextView tvAgentIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentIdValue == null) {
        break missingId;
      }

      id = R.id.tvAgentLocationValue;
      AppCompatTextView tvAgentLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentLocationValue == null) {
        break missingId;
      }

      id = R.id.tvAgentNameValue;
      AppCompatTextView tvAgentNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNameValue == null) {
        break missingId;
      }

      id = R.id.tvAmountValue;
      AppCompatTextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tvBeneficiaryNameValue;
      AppCompatTextView tvBeneficiaryNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaryNameValue == null) {
        break missingId;
      }

      id = R.id.tvDateAndTimeValue;
      AppCompatTextView tvDateAndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTimeValue == null) {
        break missingId;
      }

      id = R.id.tvIFSCCodeValue;
      AppCompatTextView tvIFSCCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSCCodeValue == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberValue;
      AppCompatTextView tvMobileNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberValue == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      AppCompatTextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      AppCompatTextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountValue;
      AppCompatTextView tvTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountValue == null) {
        break missingId;
      }

      id = R.id.tvTransactionFeeValue;
      AppCompatTextView tvTransactionFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionFeeValue == null) {
        break missingId;
      }

      id = R.id.tvUTRNoValue;
      AppCompatTextView tvUTRNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUTRNoValue == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen child lookups have returned non-null.
      return new ActivityDmttransactionReceiptBinding((ConstraintLayout) rootView, btnBack, btnSendAgain, btnShare, clReceipt, binding_header, tvAccountNumberValue, tvAgentIdValue, tvAgentLocationValue, tvAgentNameValue, tvAmountValue, tvBeneficiaryNameValue, tvDateAndTimeValue, tvIFSCCodeValue, tvMobileNumberValue, tvNameValue, tvStatusValue, tvTotalAmountValue, tvTransactionFeeValue, tvUTRNoValue);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // btnSendAgain is reported by its id/btnSendAgain entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
