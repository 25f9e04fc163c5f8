/*
 * View binding for activity_my_users.xml, in the form of the generated bindings beside it.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.ri.rechargeportal.R;

/**
 * Holds the views of this screen and contains no logic beyond looking them up. Any change to the
 * layout's IDs or view types has to be matched here, or bind fails at runtime.
 */
public final class ActivityMyUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddUser;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Bound through HeaderLayoutBinding, which requires the included view's root to be a
   * LinearLayout.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView rvUserListRecycler;

  @NonNull
  public final AppCompatTextView tvNotFound;

  private ActivityMyUsersBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAddUser, @NonNull TextInputEditText etSearch, @NonNull HeaderLayoutBinding header, @NonNull RecyclerView rvUserListRecycler, @NonNull AppCompatTextView tvNotFound) {
    this.rootView = rootView;
    this.btnAddUser = btnAddUser;
    this.etSearch = etSearch;
    this.header = header;
    this.rvUserListRecycler = rvUserListRecycler;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params are derived from the root's XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached whatever attachToParent says, so the returned view is always the layout
    // root.
    View root = inflater.inflate(R.layout.activity_my_users, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUsersBinding bind(@NonNull View rootView) {
    // Shared across all lookups and reassigned before each one, so the failure path always reports
    // the last ID tried.
    int id;
    // A missing btnAddUser breaks out at once, so none of the later views are searched.
    missingId: {
      id = R.id.btnAddUser;
      MaterialButton btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before rvUserListRecycler is looked up, so a broken header is reported
      // even when later views are also missing.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rvUserListRecycler;
      RecyclerView rvUserListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvUserListRecycler == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // Every argument was checked for null above, which matches the @NonNull fields.
      return new ActivityMyUsersBinding((ConstraintLayout) rootView, btnAddUser, etSearch, binding_header, rvUserListRecycler, tvNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The binding throws this NullPointerException itself rather than through a dereference, and
    // the message carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
