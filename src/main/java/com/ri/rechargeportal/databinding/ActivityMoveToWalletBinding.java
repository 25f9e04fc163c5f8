/*
 * Holds typed references to every view of the activity_move_to_wallet layout, so calling code can
 * reach the exchange button, the amount and T-PIN inputs, the balance cards and the text views
 * without searching by id. A caller either inflates the layout through one of the inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id, wraps the header view in its own binding and builds the instance through the
 * private constructor. If any required view is absent, no instance is produced and a
 * NullPointerException names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ri.rechargeportal.R;

/**
 * Instances cannot change once built: every field is final and is assigned exactly once by the
 * private constructor. The only way to obtain one is through bind, either directly or via inflate.
 */
public final class ActivityMoveToWalletBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it is given to ConstraintLayout, and main holds this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnExchange;

  @NonNull
  public final MaterialCardView cvAEPSBal;

  @NonNull
  public final MaterialCardView cvMainBal;

  @NonNull
  public final MaterialCardView cvUtilityBal;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etTPin;

  /**
   * The four guidelines are looked up like any other view and are required, so if one is removed
   * from the layout, bind fails even though nothing in this class reads them.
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
   * Stores the nested binding, not the raw view found under R.id.header, so callers reach the
   * header's children through this field.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Not looked up by id: bind assigns the root view itself, so main and getRoot() always return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvExchangeTypeRecycler;

  @NonNull
  public final TextInputLayout textInputLayoutAmount;

  @NonNull
  public final TextInputLayout textInputLayoutTPin;

  @NonNull
  public final AppCompatTextView tvAEPSBalText;

  @NonNull
  public final AppCompatTextView tvAEPSBalance;

  @NonNull
  public final AppCompatTextView tvAmountText;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvCharges;

  @NonNull
  public final AppCompatTextView tvFinalAmount;

  @NonNull
  public final AppCompatTextView tvFromBalanceTypeText;

  @NonNull
  public final AppCompatTextView tvMainBalText;

  @NonNull
  public final AppCompatTextView tvMainBalance;

  @NonNull
  public final AppCompatTextView tvNotFound;

  @NonNull
  public final AppCompatTextView tvToBalanceTypeText;

  @NonNull
  public final AppCompatTextView tvUtilityBalText;

  @NonNull
  public final AppCompatTextView tvUtilityBalance;

  /**
   * Called only from bind, after every lookup has succeeded. Many parameters share a type, such as
   * the four Guidelines and the fourteen AppCompatTextViews, so swapping two arguments would still
   * compile but would bind the wrong views.
   */
  private ActivityMoveToWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnExchange, @NonNull MaterialCardView cvAEPSBal,
      @NonNull MaterialCardView cvMainBal, @NonNull MaterialCardView cvUtilityBal,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etTPin,
      @NonNull Guideline guildLineBottom, @NonNull Guideline guildLineLeft,
      @NonNull Guideline guildLineRight, @NonNull Guideline guildLineTop,
      @NonNull HeaderLayoutBinding header, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvExchangeTypeRecycler, @NonNull TextInputLayout textInputLayoutAmount,
      @NonNull TextInputLayout textInputLayoutTPin, @NonNull AppCompatTextView tvAEPSBalText,
      @NonNull AppCompatTextView tvAEPSBalance, @NonNull AppCompatTextView tvAmountText,
      @NonNull AppCompatTextView tvBonus, @NonNull AppCompatTextView tvCharges,
      @NonNull AppCompatTextView tvFinalAmount, @NonNull AppCompatTextView tvFromBalanceTypeText,
      @NonNull AppCompatTextView tvMainBalText, @NonNull AppCompatTextView tvMainBalance,
      @NonNull AppCompatTextView tvNotFound, @NonNull AppCompatTextView tvToBalanceTypeText,
      @NonNull AppCompatTextView tvUtilityBalText, @NonNull AppCompatTextView tvUtilityBalance) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.cvAEPSBal = cvAEPSBal;
    this.cvMainBal = cvMainBal;
    this.cvUtilityBal = cvUtilityBal;
    this.etAmount = etAmount;
    this.etTPin = etTPin;
    this.guildLineBottom = guildLineBottom;
    this.guildLineLeft = guildLineLeft;
    this.guildLineRight = guildLineRight;
    this.guildLineTop = guildLineTop;
    this.header = header;
    this.main = main;
    this.rvExchangeTypeRecycler = rvExchangeTypeRecycler;
    this.textInputLayoutAmount = textInputLayoutAmount;
    this.textInputLayoutTPin = textInputLayoutTPin;
    this.tvAEPSBalText = tvAEPSBalText;
    this.tvAEPSBalance = tvAEPSBalance;
    this.tvAmountText = tvAmountText;
    this.tvBonus = tvBonus;
    this.tvCharges = tvCharges;
    this.tvFinalAmount = tvFinalAmount;
    this.tvFromBalanceTypeText = tvFromBalanceTypeText;
    this.tvMainBalText = tvMainBalText;
    this.tvMainBalance = tvMainBalance;
    this.tvNotFound = tvNotFound;
    this.tvToBalanceTypeText = tvToBalanceTypeText;
    this.tvUtilityBalText = tvUtilityBalText;
    this.tvUtilityBalance = tvUtilityBalance;
  }

  /**
   * Returns the view passed to bind, which is the view a caller attaches to the screen; it is the
   * same object as main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so no layout parameters are
   * generated for the root from any container.
   */
  @NonNull
  public static ActivityMoveToWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added to parent afterwards only
   * when attachToParent is true. As a result the returned binding always wraps the layout root
   * rather than the parent. Passing parent to the inflater still lets the root's layout parameters
   * be generated for that container. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ActivityMoveToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_move_to_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, the NullPointerException from bind surfaces here, possibly
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one that
   * findChildViewById cannot return, so only one missing id is reported per call even when several
   * are absent.
   */
  @NonNull
  public static ActivityMoveToWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id whose lookup
    // returned null. For example, if only tvBonus is absent, every earlier check passes and the
    // message ends with the resource name of tvBonus.
    missingId: {
      id = R.id.btnExchange;
      MaterialButton btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.cvAEPSBal;
      MaterialCardView cvAEPSBal = ViewBindings.findChildViewById(rootView, id);
      if (cvAEPSBal == null) {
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

      // The header is fetched as a plain View because only the result of HeaderLayoutBinding.bind
      // is kept, not the view itself.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      // The root doubles as the main view, so there is no null check here. If rootView is not a
      // ConstraintLayout, this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvExchangeTypeRecycler;
      RecyclerView rvExchangeTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeTypeRecycler == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAmount;
      TextInputLayout textInputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTPin;
      TextInputLayout textInputLayoutTPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTPin == null) {
        break missingId;
      }

      id = R.id.tvAEPSBalText;
      AppCompatTextView tvAEPSBalText = ViewBindings.findChildViewById(rootView, id);
      if (tvAEPSBalText == null) {
        break missingId;
      }

      id = R.id.tvAEPSBalance;
      AppCompatTextView tvAEPSBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAEPSBalance == null) {
        break missingId;
      }

      id = R.id.tvAmountText;
      AppCompatTextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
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

      id = R.id.tvFinalAmount;
      AppCompatTextView tvFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalAmount == null) {
        break missingId;
      }

      id = R.id.tvFromBalanceTypeText;
      AppCompatTextView tvFromBalanceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvFromBalanceTypeText == null) {
        break missingId;
      }

      id = R.id.tvMainBalText;
      AppCompatTextView tvMainBalText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalText == null) {
        break missingId;
      }

      id = R.id.tvMainBalance;
      AppCompatTextView tvMainBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalance == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvToBalanceTypeText;
      AppCompatTextView tvToBalanceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvToBalanceTypeText == null) {
        break missingId;
      }

      id = R.id.tvUtilityBalText;
      AppCompatTextView tvUtilityBalText = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityBalText == null) {
        break missingId;
      }

      id = R.id.tvUtilityBalance;
      AppCompatTextView tvUtilityBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityBalance == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. The root is cast again for
      // rootView, so rootView and main refer to one object.
      return new ActivityMoveToWalletBinding((ConstraintLayout) rootView, btnExchange, cvAEPSBal,
          cvMainBal, cvUtilityBal, etAmount, etTPin, guildLineBottom, guildLineLeft, guildLineRight,
          guildLineTop, binding_header, main, rvExchangeTypeRecycler, textInputLayoutAmount,
          textInputLayoutTPin, tvAEPSBalText, tvAEPSBalance, tvAmountText, tvBonus, tvCharges,
          tvFinalAmount, tvFromBalanceTypeText, tvMainBalText, tvMainBalance, tvNotFound,
          tvToBalanceTypeText, tvUtilityBalText, tvUtilityBalance);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // identifies the view by its layout id. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
