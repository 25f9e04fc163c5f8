/*
 * View binding for activity_transaction_receipt.xml, in the form of the generated bindings beside it.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.ri.rechargeportal.R;

/**
 * Binds the transaction receipt layout, whose details are shown through a RecyclerView rather than
 * fixed text fields. The binding only locates the views and leaves adapters, images and click
 * handlers to its caller.
 */
public final class ActivityTransactionReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnQuickShare;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Looked up as a MaterialCardView. Changing the element type in the layout without changing it
   * here makes bind throw ClassCastException.
   */
  @NonNull
  public final MaterialCardView cvReceiptDetails;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivOperatorImage;

  @NonNull
  public final RecyclerView rvTransactionDetailsReceiptRecycler;

  private ActivityTransactionReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnQuickShare, @NonNull MaterialButton btnShare, @NonNull MaterialCardView cvReceiptDetails, @NonNull HeaderLayoutBinding header, @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivOperatorImage, @NonNull RecyclerView rvTransactionDetailsReceiptRecycler) {
    this.rootView = rootView;
    this.btnQuickShare = btnQuickShare;
    this.btnShare = btnShare;
    this.cvReceiptDetails = cvReceiptDetails;
    this.header = header;
    this.ivLogo = ivLogo;
    this.ivOperatorImage = ivOperatorImage;
    this.rvTransactionDetailsReceiptRecycler = rvTransactionDetailsReceiptRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the inflated root itself. A non-null parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_transaction_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionReceiptBinding bind(@NonNull View rootView) {
    // The one piece of state across the block: each lookup overwrites it, and the failure path
    // reads it.
    int id;
    // Seven lookups run in order, starting with btnQuickShare. The first null skips the remaining
    // lookups and the return.
    missingId: {
      id = R.id.btnQuickShare;
      MaterialButton btnQuickShare = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickShare == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cvReceiptDetails;
      MaterialCardView cvReceiptDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvReceiptDetails == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A failure inside the header's own bind throws from there, naming a header child such as
      // ivBack, not R.id.header.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      // Each image view needs its own ID in the layout. A view set to GONE is still found; only
      // removing it makes bind fail.
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivOperatorImage;
      AppCompatImageView ivOperatorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorImage == null) {
        break missingId;
      }

      id = R.id.rvTransactionDetailsReceiptRecycler;
      RecyclerView rvTransactionDetailsReceiptRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionDetailsReceiptRecycler == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a wrong root type surfaces only once every
      // child is present.
      return new ActivityTransactionReceiptBinding((ConstraintLayout) rootView, btnQuickShare, btnShare, cvReceiptDetails, binding_header, ivLogo, ivOperatorImage, rvTransactionDetailsReceiptRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without rvTransactionDetailsReceiptRecycler, all six earlier lookups pass and
    // id holds that recycler's ID, so the message ends with
    // id/rvTransactionDetailsReceiptRecycler.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
