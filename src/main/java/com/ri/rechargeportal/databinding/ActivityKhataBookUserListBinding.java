/*
 * View binding for activity_khata_book_user_list.xml, in the form of the generated bindings beside it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import com.ri.rechargeportal.R;

/**
 * Resolves its references once in bind and holds them as final fields. The header is kept as its
 * own binding object, so header views are reached through header rather than directly.
 */
public final class ActivityKhataBookUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final TextInputEditText etSelectUserType;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final RecyclerView rvViewPlansRecycler;

  @NonNull
  public final AppCompatTextView tvNotFound;

  /**
   * Called only from bind, with arguments in the same order as the lookups there.
   */
  private ActivityKhataBookUserListBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText etSearch, @NonNull TextInputEditText etSelectUserType, @NonNull HeaderLayoutBinding header, @NonNull AppCompatImageView ivFilter, @NonNull RecyclerView rvViewPlansRecycler, @NonNull AppCompatTextView tvNotFound) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.etSelectUserType = etSelectUserType;
    this.header = header;
    this.ivFilter = ivFilter;
    this.rvViewPlansRecycler = rvViewPlansRecycler;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKhataBookUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add it to a container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKhataBookUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. With true, LayoutInflater would
    // return parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_khata_book_user_list, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the return value the layout root. parent must be non-null
      // on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKhataBookUserListBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's ID, which the code below resolves to a
    // name.
    int id;
    missingId: {
      id = R.id.etSearch;
      // Searches only below rootView, so a view with this ID elsewhere in the window is not found.
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.etSelectUserType;
      TextInputEditText etSelectUserType = ViewBindings.findChildViewById(rootView, id);
      if (etSelectUserType == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's children are checked inside HeaderLayoutBinding.bind, which throws with their
      // own names before ivFilter is looked up.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rvViewPlansRecycler;
      RecyclerView rvViewPlansRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvViewPlansRecycler == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed. A different root
      // type gives a ClassCastException, not the missing-view message.
      return new ActivityKhataBookUserListBinding((ConstraintLayout) rootView, etSearch, etSelectUserType, binding_header, ivFilter, rvViewPlansRecycler, tvNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvNotFound gets past the five earlier lookups with id last set
    // to that ID, so the message ends in id/tvNotFound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
