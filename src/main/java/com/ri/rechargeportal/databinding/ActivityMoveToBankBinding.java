/*
 * Binds the views of the activity_move_to_bank layout to typed fields so an activity can reach
 * them without its own lookups. A caller either inflates the layout through one of the inflate
 * methods or hands an already inflated root to bind; both routes end in bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. The header child is not stored as a bare view but wrapped in its own
 * HeaderLayoutBinding, so its inner views are reached through that nested binding.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
 * Holds one final reference per view in the layout; instances come only from bind, so every field
 * is set exactly once and none is null once construction returns.
 */
public final class ActivityMoveToBankBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts the same root object into both this
   * field and main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddBankAccount;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cvAEPSBal;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etPaymentMode;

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

  /**
   * A nested binding built from the header child rather than the child view itself, so the
   * header's own views are reached as header's fields.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Not looked up by id: bind casts rootView into it, so it always refers to the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvBankAccountRecycler;

  @NonNull
  public final TextInputLayout textInputLayoutAmount;

  @NonNull
  public final TextInputLayout textInputLayoutPaymentMode;

  @NonNull
  public final TextInputLayout textInputLayoutTPin;

  @NonNull
  public final AppCompatTextView tvAEPSBalText;

  @NonNull
  public final AppCompatTextView tvAEPSBalance;

  @NonNull
  public final AppCompatTextView tvAccountInfoText;

  @NonNull
  public final AppCompatTextView tvAmountText;

  @NonNull
  public final AppCompatTextView tvCharges;

  @NonNull
  public final AppCompatTextView tvNotFound;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTransferText;

  /**
   * Private so that bind is the only path in, which guarantees every argument has already passed
   * its null check.
   */
  private ActivityMoveToBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddBankAccount, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialCardView cvAEPSBal, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etPaymentMode, @NonNull TextInputEditText etTPin,
      @NonNull Guideline guildLineBottom, @NonNull Guideline guildLineLeft,
      @NonNull Guideline guildLineRight, @NonNull Guideline guildLineTop,
      @NonNull HeaderLayoutBinding header, @NonNull AppCompatImageView ivLogo,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvBankAccountRecycler,
      @NonNull TextInputLayout textInputLayoutAmount,
      @NonNull TextInputLayout textInputLayoutPaymentMode,
      @NonNull TextInputLayout textInputLayoutTPin, @NonNull AppCompatTextView tvAEPSBalText,
      @NonNull AppCompatTextView tvAEPSBalance,
      @NonNull AppCompatTextView tvAccountInfoText, @NonNull AppCompatTextView tvAmountText,
      @NonNull AppCompatTextView tvCharges, @NonNull AppCompatTextView tvNotFound,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalAmount,
      @NonNull AppCompatTextView tvTransferText) {
    this.rootView = rootView;
    this.btnAddBankAccount = btnAddBankAccount;
    this.btnSubmit = btnSubmit;
    this.cvAEPSBal = cvAEPSBal;
    this.etAmount = etAmount;
    this.etPaymentMode = etPaymentMode;
    this.etTPin = etTPin;
    this.guildLineBottom = guildLineBottom;
    this.guildLineLeft = guildLineLeft;
    this.guildLineRight = guildLineRight;
    this.guildLineTop = guildLineTop;
    this.header = header;
    this.ivLogo = ivLogo;
    this.main = main;
    this.rvBankAccountRecycler = rvBankAccountRecycler;
    this.textInputLayoutAmount = textInputLayoutAmount;
    this.textInputLayoutPaymentMode = textInputLayoutPaymentMode;
    this.textInputLayoutTPin = textInputLayoutTPin;
    this.tvAEPSBalText = tvAEPSBalText;
    this.tvAEPSBalance = tvAEPSBalance;
    this.tvAccountInfoText = tvAccountInfoText;
    this.tvAmountText = tvAmountText;
    this.tvCharges = tvCharges;
    this.tvNotFound = tvNotFound;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransferText = tvTransferText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, which is the view the activity passes to
    // setContentView or a parent adds as a child.
    return rootView;
  }

  @NonNull
  public static ActivityMoveToBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without parent-supplied
    // layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveToBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it; the parent is
    // passed only so the root's layout parameters can be generated from it, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_move_to_bank, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; with false a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation itself never checks the children; bind does, so a layout missing an id fails here
    // with the missing-view exception.
    return bind(root);
  }

  @NonNull
  public static ActivityMoveToBankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Every successful lookup falls through to the return at the end of the block; any break jumps
    // past it to the error path, so the code after the block runs only when a view was missing.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still holds the id of
      // the view that could not be found.
      id = R.id.btnAddBankAccount;
      // Searches the descendants of rootView for the id and returns null when none matches; the
      // cast to the field's type happens through the generic return type.
      MaterialButton btnAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankAccount == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvAEPSBal;
      MaterialCardView cvAEPSBal = ViewBindings.findChildViewById(rootView, id);
      if (cvAEPSBal == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPaymentMode;
      TextInputEditText etPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentMode == null) {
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

      // The header is fetched as a plain View because only its presence is checked here; its typed
      // contents are handled by HeaderLayoutBinding.bind on the next step.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces from that call, not through this method's
      // missingId path.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null by contract; if the root is not a
      // ConstraintLayout this cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvBankAccountRecycler;
      RecyclerView rvBankAccountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvBankAccountRecycler == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAmount;
      TextInputLayout textInputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPaymentMode;
      TextInputLayout textInputLayoutPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPaymentMode == null) {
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

      id = R.id.tvAccountInfoText;
      AppCompatTextView tvAccountInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoText == null) {
        break missingId;
      }

      id = R.id.tvAmountText;
      AppCompatTextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tvCharges;
      AppCompatTextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTransferText;
      AppCompatTextView tvTransferText = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView
      // parameter, so rootView and main end up holding the same instance.
      return new ActivityMoveToBankBinding((ConstraintLayout) rootView, btnAddBankAccount,
          btnSubmit, cvAEPSBal, etAmount, etPaymentMode, etTPin, guildLineBottom, guildLineLeft,
          guildLineRight, guildLineTop, binding_header, ivLogo, main, rvBankAccountRecycler,
          textInputLayoutAmount, textInputLayoutPaymentMode, textInputLayoutTPin, tvAEPSBalText,
          tvAEPSBalance, tvAccountInfoText, tvAmountText, tvCharges, tvNotFound, tvTitle,
          tvTotalAmount, tvTransferText);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name; for
    // example, if btnAddBankAccount and etTPin were both absent, the block breaks at the first
    // check, id is R.id.btnAddBankAccount, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as an unchecked NullPointerException, so callers of inflate and bind are not forced
    // to catch it and a missing view fails at binding time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
