/*
 * View binding for header_layout.xml, in the form of the generated bindings beside it.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ri.rechargeportal.R;

/**
 * Binds the header layout on its own and also serves as the nested header binding of the screen
 * bindings above, which call its bind on the header view they find. That reuse makes its
 * LinearLayout root and five children requirements of each of those layouts.
 */
public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSupport;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNotificationIcon;

  @NonNull
  public final AppCompatImageView ivWhatsappIcon;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  private HeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSupport, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivNotificationIcon, @NonNull AppCompatImageView ivWhatsappIcon, @NonNull AppCompatTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.flSupport = flSupport;
    this.ivBack = ivBack;
    this.ivNotificationIcon = ivNotificationIcon;
    this.ivWhatsappIcon = ivWhatsappIcon;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the header root is returned; parent contributes layout params only.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so the failure path can name it.
    int id;
    // Five lookups run in order from flSupport to tvHeaderTitle, and the first null exits to the
    // throw.
    missingId: {
      id = R.id.flSupport;
      FrameLayout flSupport = ViewBindings.findChildViewById(rootView, id);
      if (flSupport == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // Found within the header only, because when an outer binding calls this method, rootView is
      // the header view it passed in.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNotificationIcon;
      AppCompatImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.ivWhatsappIcon;
      AppCompatImageView ivWhatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappIcon == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      AppCompatTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The (LinearLayout) cast throws ClassCastException if the view with ID header in an outer
      // layout has a different root type.
      return new HeaderLayoutBinding((LinearLayout) rootView, flSupport, ivBack, ivNotificationIcon, ivWhatsappIcon, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When an outer binding calls this method, this exception escapes through that binding's bind.
    // The message then names a header child such as ivWhatsappIcon, not header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
