/*
 * Holds typed references to the children of the fragment_profile layout so calling code can reach
 * them without repeated id lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind looks up every required child by resource id in a fixed order, and only when
 * all are found does it call the private constructor. If any lookup fails, it throws instead of
 * returning a partial object. All references are final and assigned once, so a binding always
 * matches the single view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ri.rechargeportal.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only the static bind method creates instances, because the constructor is private. A non-null
 * binding therefore guarantees that every public field refers to a view that was found under the
 * same root.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to NestedScrollView there. It is private and reached
   * through getRoot, which is the accessor the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field name starts with a capital letter because it copies the layout id
   * R.id.DownloadCertificateBottomLine exactly. Renaming the id in the layout would change this
   * field name as well.
   */
  @NonNull
  public final View DownloadCertificateBottomLine;

  @NonNull
  public final MaterialButton btnEditProfile;

  @NonNull
  public final MaterialButton btnEditProfileNew;

  @NonNull
  public final View changePasswordBottomLine;

  @NonNull
  public final ConstraintLayout clBio;

  @NonNull
  public final MaterialCardView cvVerifyBtn;

  /**
   * The six Guideline fields are ConstraintLayout helpers, and bind requires them just as strictly
   * as the visible widgets.
   */
  @NonNull
  public final Guideline guildLineBottom;

  @NonNull
  public final Guideline guildLineLeft;

  /**
   * The field is named guildLineLeft1, but bind fills it from R.id.guildLineLeft_, so searching
   * the layout for "guildLineLeft1" will not find it.
   */
  @NonNull
  public final Guideline guildLineLeft1;

  @NonNull
  public final Guideline guildLineRight;

  /**
   * Like guildLineLeft1, this field is filled from R.id.guildLineRight_, not from an id that
   * matches the field name.
   */
  @NonNull
  public final Guideline guildLineRight1;

  @NonNull
  public final Guideline guildLineTop;

  @NonNull
  public final AppCompatImageView ivBiometric;

  @NonNull
  public final AppCompatImageView ivChangePassword;

  @NonNull
  public final AppCompatImageView ivChangeTPin;

  @NonNull
  public final AppCompatImageView ivDownloadCertificate;

  @NonNull
  public final AppCompatImageView ivLogout;

  @NonNull
  public final AppCompatImageView ivManualKYCUnVerifyIcon;

  @NonNull
  public final AppCompatImageView ivManualKYCVerifyIcon;

  /**
   * This is the only field whose type comes from the de.hdodenhof circleimageview library rather
   * than AppCompat or Material. The layout element with this id must be that class, or the typed
   * assignment in bind fails.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivUnVerify;

  @NonNull
  public final AppCompatImageView ivVerify;

  @NonNull
  public final AppCompatImageView iveKYCUnVerifyIcon;

  @NonNull
  public final AppCompatImageView iveKYCVerifyIcon;

  /**
   * These fields are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View logoutBottomLine;

  @NonNull
  public final View logoutTopLine;

  @NonNull
  public final View setEKYCBottomLine;

  @NonNull
  public final View setEKYCTopLine;

  @NonNull
  public final View setManualKYCTopLine;

  @NonNull
  public final View setPinBottomLine;

  @NonNull
  public final MaterialSwitch switchBiometric;

  @NonNull
  public final AppCompatTextView tvBiometric;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvChangeTPin;

  @NonNull
  public final AppCompatTextView tvDownloadCertificate;

  @NonNull
  public final AppCompatTextView tvLogoutBtn;

  @NonNull
  public final AppCompatTextView tvManualKYC;

  @NonNull
  public final AppCompatTextView tvUserDesignation;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final AppCompatTextView tveKYC;

  /**
   * The parameters must arrive in the same order as the argument list built in bind. Many
   * neighbours share a type (View, Guideline, AppCompatImageView, AppCompatTextView), so swapping
   * two of them would still compile and silently attach a field to the wrong widget.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull View DownloadCertificateBottomLine, @NonNull MaterialButton btnEditProfile,
      @NonNull MaterialButton btnEditProfileNew, @NonNull View changePasswordBottomLine,
      @NonNull ConstraintLayout clBio, @NonNull MaterialCardView cvVerifyBtn,
      @NonNull Guideline guildLineBottom, @NonNull Guideline guildLineLeft,
      @NonNull Guideline guildLineLeft1, @NonNull Guideline guildLineRight,
      @NonNull Guideline guildLineRight1, @NonNull Guideline guildLineTop,
      @NonNull AppCompatImageView ivBiometric, @NonNull AppCompatImageView ivChangePassword,
      @NonNull AppCompatImageView ivChangeTPin, @NonNull AppCompatImageView ivDownloadCertificate,
      @NonNull AppCompatImageView ivLogout, @NonNull AppCompatImageView ivManualKYCUnVerifyIcon,
      @NonNull AppCompatImageView ivManualKYCVerifyIcon, @NonNull CircleImageView ivProfile,
      @NonNull AppCompatImageView ivUnVerify, @NonNull AppCompatImageView ivVerify,
      @NonNull AppCompatImageView iveKYCUnVerifyIcon, @NonNull AppCompatImageView iveKYCVerifyIcon,
      @NonNull View logoutBottomLine, @NonNull View logoutTopLine,
      @NonNull View setEKYCBottomLine, @NonNull View setEKYCTopLine,
      @NonNull View setManualKYCTopLine, @NonNull View setPinBottomLine,
      @NonNull MaterialSwitch switchBiometric, @NonNull AppCompatTextView tvBiometric,
      @NonNull AppCompatTextView tvChangePassword, @NonNull AppCompatTextView tvChangeTPin,
      @NonNull AppCompatTextView tvDownloadCertificate, @NonNull AppCompatTextView tvLogoutBtn,
      @NonNull AppCompatTextView tvManualKYC, @NonNull AppCompatTextView tvUserDesignation,
      @NonNull AppCompatTextView tvUsername, @NonNull AppCompatTextView tveKYC) {
    // Each argument is stored unchanged with no extra checks, because bind has already confirmed
    // that every one is non-null.
    this.rootView = rootView;
    this.DownloadCertificateBottomLine = DownloadCertificateBottomLine;
    this.btnEditProfile = btnEditProfile;
    this.btnEditProfileNew = btnEditProfileNew;
    this.changePasswordBottomLine = changePasswordBottomLine;
    this.clBio = clBio;
    this.cvVerifyBtn = cvVerifyBtn;
    this.guildLineBottom = guildLineBottom;
    this.guildLineLeft = guildLineLeft;
    this.guildLineLeft1 = guildLineLeft1;
    this.guildLineRight = guildLineRight;
    this.guildLineRight1 = guildLineRight1;
    this.guildLineTop = guildLineTop;
    this.ivBiometric = ivBiometric;
    this.ivChangePassword = ivChangePassword;
    this.ivChangeTPin = ivChangeTPin;
    this.ivDownloadCertificate = ivDownloadCertificate;
    this.ivLogout = ivLogout;
    this.ivManualKYCUnVerifyIcon = ivManualKYCUnVerifyIcon;
    this.ivManualKYCVerifyIcon = ivManualKYCVerifyIcon;
    this.ivProfile = ivProfile;
    this.ivUnVerify = ivUnVerify;
    this.ivVerify = ivVerify;
    this.iveKYCUnVerifyIcon = iveKYCUnVerifyIcon;
    this.iveKYCVerifyIcon = iveKYCVerifyIcon;
    this.logoutBottomLine = logoutBottomLine;
    this.logoutTopLine = logoutTopLine;
    this.setEKYCBottomLine = setEKYCBottomLine;
    this.setEKYCTopLine = setEKYCTopLine;
    this.setManualKYCTopLine = setManualKYCTopLine;
    this.setPinBottomLine = setPinBottomLine;
    this.switchBiometric = switchBiometric;
    this.tvBiometric = tvBiometric;
    this.tvChangePassword = tvChangePassword;
    this.tvChangeTPin = tvChangeTPin;
    this.tvDownloadCertificate = tvDownloadCertificate;
    this.tvLogoutBtn = tvLogoutBtn;
    this.tvManualKYC = tvManualKYC;
    this.tvUserDesignation = tvUserDesignation;
    this.tvUsername = tvUsername;
    this.tveKYC = tveKYC;
  }

  /**
   * The return type narrows the interface's View to NestedScrollView, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no container to resolve the root's layout_*
   * attributes against, so the root's own layout parameters from the XML are not applied. Use the
   * three-argument overload when the parent is known.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly and
   * a null parent would throw NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching, even when the caller asks to attach. This
    // makes inflate return the layout root itself rather than the parent. A non-null parent is
    // still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // The root is attached by hand here. When attachToParent is false the caller owns adding it,
    // which fragments and adapters usually leave to the framework.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root may already have been
    // added to the parent.
    return bind(root);
  }

  /**
   * Can be called on a view tree that is already inflated, as long as its root is a
   * NestedScrollView. The lookups use ViewBindings.findChildViewById, which searches the views
   * below rootView, so an id on the root itself is not matched. Each result is assigned to a typed
   * local. If a view with a matching id has a different class, the assignment throws
   * ClassCastException rather than the missing-view error below.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so when a lookup breaks out of the block id still names
    // the view that failed. For example, if every lookup succeeds until tvUsername returns null,
    // the break leaves id equal to R.id.tvUsername and the message names that resource.
    missingId: {
      id = R.id.DownloadCertificateBottomLine;
      View DownloadCertificateBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (DownloadCertificateBottomLine == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnEditProfileNew;
      MaterialButton btnEditProfileNew = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfileNew == null) {
        break missingId;
      }

      id = R.id.changePasswordBottomLine;
      View changePasswordBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBottomLine == null) {
        break missingId;
      }

      id = R.id.clBio;
      ConstraintLayout clBio = ViewBindings.findChildViewById(rootView, id);
      if (clBio == null) {
        break missingId;
      }

      id = R.id.cvVerifyBtn;
      MaterialCardView cvVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvVerifyBtn == null) {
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

      // The layout id has a trailing underscore while the field ends in 1. Keep the id and the
      // field pairing in step if either one is renamed.
      id = R.id.guildLineLeft_;
      Guideline guildLineLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guildLineLeft1 == null) {
        break missingId;
      }

      id = R.id.guildLineRight;
      Guideline guildLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guildLineRight == null) {
        break missingId;
      }

      // Same id-to-field mismatch as guildLineLeft_ above: the id R.id.guildLineRight_ fills the
      // guildLineRight1 local.
      id = R.id.guildLineRight_;
      Guideline guildLineRight1 = ViewBindings.findChildViewById(rootView, id);
      if (guildLineRight1 == null) {
        break missingId;
      }

      id = R.id.guildLineTop;
      Guideline guildLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guildLineTop == null) {
        break missingId;
      }

      id = R.id.ivBiometric;
      AppCompatImageView ivBiometric = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometric == null) {
        break missingId;
      }

      id = R.id.ivChangePassword;
      AppCompatImageView ivChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassword == null) {
        break missingId;
      }

      id = R.id.ivChangeTPin;
      AppCompatImageView ivChangeTPin = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTPin == null) {
        break missingId;
      }

      id = R.id.ivDownloadCertificate;
      AppCompatImageView ivDownloadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadCertificate == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      AppCompatImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.ivManualKYCUnVerifyIcon;
      AppCompatImageView ivManualKYCUnVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivManualKYCUnVerifyIcon == null) {
        break missingId;
      }

      id = R.id.ivManualKYCVerifyIcon;
      AppCompatImageView ivManualKYCVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivManualKYCVerifyIcon == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivUnVerify;
      AppCompatImageView ivUnVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivUnVerify == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      AppCompatImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.iveKYCUnVerifyIcon;
      AppCompatImageView iveKYCUnVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (iveKYCUnVerifyIcon == null) {
        break missingId;
      }

      id = R.id.iveKYCVerifyIcon;
      AppCompatImageView iveKYCVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (iveKYCVerifyIcon == null) {
        break missingId;
      }

      id = R.id.logoutBottomLine;
      View logoutBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (logoutBottomLine == null) {
        break missingId;
      }

      id = R.id.logoutTopLine;
      View logoutTopLine = ViewBindings.findChildViewById(rootView, id);
      if (logoutTopLine == null) {
        break missingId;
      }

      id = R.id.setEKYCBottomLine;
      View setEKYCBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (setEKYCBottomLine == null) {
        break missingId;
      }

      id = R.id.setEKYCTopLine;
      View setEKYCTopLine = ViewBindings.findChildViewById(rootView, id);
      if (setEKYCTopLine == null) {
        break missingId;
      }

      id = R.id.setManualKYCTopLine;
      View setManualKYCTopLine = ViewBindings.findChildViewById(rootView, id);
      if (setManualKYCTopLine == null) {
        break missingId;
      }

      id = R.id.setPinBottomLine;
      View setPinBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (setPinBottomLine == null) {
        break missingId;
      }

      id = R.id.switchBiometric;
      MaterialSwitch switchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometric == null) {
        break missingId;
      }

      id = R.id.tvBiometric;
      AppCompatTextView tvBiometric = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometric == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      AppCompatTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvChangeTPin;
      AppCompatTextView tvChangeTPin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTPin == null) {
        break missingId;
      }

      id = R.id.tvDownloadCertificate;
      AppCompatTextView tvDownloadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCertificate == null) {
        break missingId;
      }

      id = R.id.tvLogoutBtn;
      AppCompatTextView tvLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutBtn == null) {
        break missingId;
      }

      id = R.id.tvManualKYC;
      AppCompatTextView tvManualKYC = ViewBindings.findChildViewById(rootView, id);
      if (tvManualKYC == null) {
        break missingId;
      }

      id = R.id.tvUserDesignation;
      AppCompatTextView tvUserDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesignation == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // This is the last required lookup. Adding a new required view means adding a step like this
      // one, a field, a constructor parameter, and an argument in the call below, all in the same
      // position.
      id = R.id.tveKYC;
      AppCompatTextView tveKYC = ViewBindings.findChildViewById(rootView, id);
      if (tveKYC == null) {
        break missingId;
      }

      // The cast of rootView is checked only after all children are found. A root of any other
      // class throws ClassCastException here, even though every child lookup succeeded.
      return new FragmentProfileBinding((NestedScrollView) rootView,
          DownloadCertificateBottomLine, btnEditProfile, btnEditProfileNew,
          changePasswordBottomLine, clBio, cvVerifyBtn, guildLineBottom, guildLineLeft,
          guildLineLeft1, guildLineRight, guildLineRight1, guildLineTop, ivBiometric,
          ivChangePassword, ivChangeTPin, ivDownloadCertificate, ivLogout,
          ivManualKYCUnVerifyIcon, ivManualKYCVerifyIcon, ivProfile, ivUnVerify, ivVerify,
          iveKYCUnVerifyIcon, iveKYCVerifyIcon, logoutBottomLine, logoutTopLine,
          setEKYCBottomLine, setEKYCTopLine, setManualKYCTopLine, setPinBottomLine,
          switchBiometric, tvBiometric, tvChangePassword, tvChangeTPin,
          tvDownloadCertificate, tvLogoutBtn, tvManualKYC, tvUserDesignation, tvUsername,
          tveKYC);
    }
    // Only reachable through a break, so id always holds the first missing view's id.
    // getResourceName turns it into the full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with null fields. That is what lets every
    // public field be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
