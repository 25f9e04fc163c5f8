/*
 * Wraps the amount_item_layout view tree, whose root is a MaterialCardView holding a single
 * required AppCompatTextView, tvAmount. inflate and bind both end in bind, which returns a binding
 * only when tvAmount is found and otherwise throws a NullPointerException naming its resource id.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ri.rechargeportal.R;

public final class AmountItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView tvAmount;

  private AmountItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView tvAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, so parent must then be non-null. The
   * returned binding wraps the card, not the parent.
   */
  @NonNull
  public static AmountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.amount_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required child, no labeled block is needed. The lookup runs before the cast, so
   * a root that contains tvAmount but is not a MaterialCardView fails with ClassCastException
   * instead.
   */
  @NonNull
  public static AmountItemLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tvAmount;
    AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
    if (tvAmount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AmountItemLayoutBinding((MaterialCardView) rootView, tvAmount);
  }
}
