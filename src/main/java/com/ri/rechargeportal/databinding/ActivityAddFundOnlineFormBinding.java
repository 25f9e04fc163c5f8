/*
 * View binding for activity_add_fund_online_form.xml, in the form of the generated bindings beside it.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.ri.rechargeportal.R;

/**
 * Keeps one field for each of the 23 views the form needs and one for the binding of its included
 * header, all found once in bind so screens read them directly.
 */
public final class ActivityAddFundOnlineFormBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to ConstraintLayout, so a root of any other
   * type fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each button is its own field; this class sets no listeners or state on any view and only holds
   * references.
   */
  @NonNull
  public final MaterialButton btnAddFund;

  @NonNull
  public final MaterialButton btnGPay;

  @NonNull
  public final MaterialButton btnPaytm;

  @NonNull
  public final MaterialButton btnPhonePe;

  @NonNull
  public final MaterialButton btnQR;

  @NonNull
  public final MaterialCardView cvCurrentBal;

  @NonNull
  public final MaterialCardView cvMainBal;

  @NonNull
  public final MaterialCardView cvUtilityBal;

  /**
   * Each edit text and the TextInputLayout around it are bound as separate fields, so both the
   * text field and its wrapper are reachable.
   */
  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etBalanceType;

  @NonNull
  public final TextInputEditText etPaymentMode;

  /**
   * Unlike the others this is a binding, not a view: bind looks up the view with id header and
   * wraps it with HeaderLayoutBinding.bind.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView rvAmountRecycler;

  @NonNull
  public final TextInputLayout textInputLayoutAmount;

  @NonNull
  public final TextInputLayout textInputLayoutBalType;

  @NonNull
  public final TextInputLayout textInputLayoutPaymentMode;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvCharges;

  @NonNull
  public final AppCompatTextView tvCurrentBal;

  @NonNull
  public final AppCompatTextView tvFinalAmount;

  @NonNull
  public final AppCompatTextView tvMainBalance;

  @NonNull
  public final AppCompatTextView tvPaymentText;

  @NonNull
  public final AppCompatTextView tvUtilityBalance;

  /**
   * The last lookup in bind; a layout without it fails even if every other view is present.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind after every lookup has found its view; it stores the
   * references and does nothing else.
   */
  private ActivityAddFundOnlineFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAddFund, @NonNull MaterialButton btnGPay, @NonNull MaterialButton btnPaytm, @NonNull MaterialButton btnPhonePe, @NonNull MaterialButton btnQR, @NonNull MaterialCardView cvCurrentBal, @NonNull MaterialCardView cvMainBal, @NonNull MaterialCardView cvUtilityBal, @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etBalanceType, @NonNull TextInputEditText etPaymentMode, @NonNull HeaderLayoutBinding header, @NonNull RecyclerView rvAmountRecycler, @NonNull TextInputLayout textInputLayoutAmount, @NonNull TextInputLayout textInputLayoutBalType, @NonNull TextInputLayout textInputLayoutPaymentMode, @NonNull AppCompatTextView tvBonus, @NonNull AppCompatTextView tvCharges, @NonNull AppCompatTextView tvCurrentBal, @NonNull AppCompatTextView tvFinalAmount, @NonNull AppCompatTextView tvMainBalance, @NonNull AppCompatTextView tvPaymentText, @NonNull AppCompatTextView tvUtilityBalance, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAddFund = btnAddFund;
    this.btnGPay = btnGPay;
    this.btnPaytm = btnPaytm;
    this.btnPhonePe = btnPhonePe;
    this.btnQR = btnQR;
    this.cvCurrentBal = cvCurrentBal;
    this.cvMainBal = cvMainBal;
    this.cvUtilityBal = cvUtilityBal;
    this.etAmount = etAmount;
    this.etBalanceType = etBalanceType;
    this.etPaymentMode = etPaymentMode;
    this.header = header;
    this.rvAmountRecycler = rvAmountRecycler;
    this.textInputLayoutAmount = textInputLayoutAmount;
    this.textInputLayoutBalType = textInputLayoutBalType;
    this.textInputLayoutPaymentMode = textInputLayoutPaymentMode;
    this.tvBonus = tvBonus;
    this.tvCharges = tvCharges;
    this.tvCurrentBal = tvCurrentBal;
    this.tvFinalAmount = tvFinalAmount;
    this.tvMainBalance = tvMainBalance;
    this.tvPaymentText = tvPaymentText;
    this.tvUtilityBalance = tvUtilityBalance;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFundOnlineFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params have nothing to resolve against and nothing is
    // attached; the caller adds the root itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundOnlineFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because true would make inflate return the parent
    // instead of the layout's root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_fund_online_form, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind so the inflate and bind paths share the same lookups and checks.
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundOnlineFormBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labelled block: any failed lookup breaks out to the error code after it, and the constructor
    // is never reached.
    missingId: {
      // The lookups run in alphabetical id order, so when several views are missing the message
      // names the first in that order: with btnQR and webView both missing, it reports btnQR.
      id = R.id.btnAddFund;
      // findChildViewById searches the root's children and their descendants for the id and
      // returns null when none has it.
      MaterialButton btnAddFund = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFund == null) {
        break missingId;
      }

      id = R.id.btnGPay;
      MaterialButton btnGPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGPay == null) {
        break missingId;
      }

      id = R.id.btnPaytm;
      MaterialButton btnPaytm = ViewBindings.findChildViewById(rootView, id);
      if (btnPaytm == null) {
        break missingId;
      }

      id = R.id.btnPhonePe;
      MaterialButton btnPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (btnPhonePe == null) {
        break missingId;
      }

      id = R.id.btnQR;
      MaterialButton btnQR = ViewBindings.findChildViewById(rootView, id);
      if (btnQR == null) {
        break missingId;
      }

      id = R.id.cvCurrentBal;
      MaterialCardView cvCurrentBal = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrentBal == null) {
        break missingId;
      }

      id = R.id.cvMainBal;
      MaterialCardView cvMainBal = ViewBindings.findChildViewById(rootView, id);
      if (cvMainBal == null) {
        break missingId;
      }

      id = R.id.cvUtilityBal;
      MaterialCardView cvUtilityBal = ViewBindings.findChildViewById(rootView, id);
      if (cvUtilityBal == null) {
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

      id = R.id.etPaymentMode;
      TextInputEditText etPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentMode == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only the included layout's root is needed here; the
      // header's own children are reached through HeaderLayoutBinding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built as soon as the header is found, before the remaining lookups run; if a later view is
      // missing this binding is simply discarded.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rvAmountRecycler;
      RecyclerView rvAmountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvAmountRecycler == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAmount;
      TextInputLayout textInputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBalType;
      TextInputLayout textInputLayoutBalType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBalType == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPaymentMode;
      TextInputLayout textInputLayoutPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvCharges;
      AppCompatTextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tvCurrentBal;
      AppCompatTextView tvCurrentBal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBal == null) {
        break missingId;
      }

      id = R.id.tvFinalAmount;
      AppCompatTextView tvFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalAmount == null) {
        break missingId;
      }

      id = R.id.tvMainBalance;
      AppCompatTextView tvMainBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalance == null) {
        break missingId;
      }

      id = R.id.tvPaymentText;
      AppCompatTextView tvPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentText == null) {
        break missingId;
      }

      id = R.id.tvUtilityBalance;
      AppCompatTextView tvUtilityBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityBalance == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; arguments follow the constructor's order, with
      // the header's binding in place of its view.
      return new ActivityAddFundOnlineFormBinding((ConstraintLayout) rootView, btnAddFund, btnGPay, btnPaytm, btnPhonePe, btnQR, cvCurrentBal, cvMainBal, cvUtilityBal, etAmount, etBalanceType, etPaymentMode, binding_header, rvAmountRecycler, textInputLayoutAmount, textInputLayoutBalType, textInputLayoutPaymentMode, tvBonus, tvCharges, tvCurrentBal, tvFinalAmount, tvMainBalance, tvPaymentText, tvUtilityBalance, webView);
    }
    // getResourceName gives the full package:type/entry form, such as
    // com.ri.rechargeportal:id/webView when the web view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames any of these ids thus fails here, when the screen binds,
    // rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
