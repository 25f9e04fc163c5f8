/*
 * Holds typed, non-null references to every view of one layout, so an activity can reach its
 * buttons, text inputs, images, scroll containers and guidelines without doing its own lookups.
 * Callers usually go through inflate, which inflates the layout and passes the new root to bind.
 * bind can also be called directly on a view tree inflated elsewhere. bind looks up each required
 * id in a fixed, alphabetical order and either returns a fully populated instance or throws,
 * naming the first id it could not find. Every field is final and set once by the private
 * constructor, so an instance is only a set of references into the live view tree.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ri.rechargeportal.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot; every other view is reached through the public final fields.
 */
public final class ActivityManualKyceditProfileAndCompanyDetailsBinding implements ViewBinding {
  /**
   * Root of the tree exactly as it was passed to bind. It is private and exposed only through
   * getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose id has the same name as the field, as the R.id lookups
   * in bind show. Renaming an id in the layout therefore renames the field and breaks every caller
   * that uses the old name.
   */
  @NonNull
  public final MaterialButton btnNextForPersonalDetail;

  @NonNull
  public final MaterialButton btnPreviousForCompanyDetail;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Two ConstraintLayout containers found by id below the root. They are distinct objects from
   * main, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clCompanyDetail;

  @NonNull
  public final ConstraintLayout clPersonalDetail;

  @NonNull
  public final MaterialCardView cvCameraBtn;

  /**
   * Text is reached through these TextInputEditText references. The TextInputLayout references
   * further down are separate objects of another type, and TextInputLayout is where the Material
   * library shows hints and errors.
   */
  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etBirthDate;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etGSTNo;

  @NonNull
  public final TextInputEditText etPersonalName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPinCode;

  @NonNull
  public final TextInputEditText etShopName;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etWhatsAppNo;

  /**
   * Guidelines draw nothing, yet bind still requires every one of them. Removing a guideline from
   * the layout without changing this class makes bind throw.
   */
  @NonNull
  public final Guideline guildLineBottomForCompanyDetail;

  @NonNull
  public final Guideline guildLineBottomForPersonalDetail;

  @NonNull
  public final Guideline guildLineLeftForCompanyDetail;

  @NonNull
  public final Guideline guildLineLeftForPersonalDetail;

  @NonNull
  public final Guideline guildLineRightForCompanyDetail;

  @NonNull
  public final Guideline guildLineRightForPersonalDetail;

  @NonNull
  public final Guideline guildLineTopForCompanyDetail;

  @NonNull
  public final Guideline guildLineTopForPersonalDetail;

  /**
   * Not a View but a HeaderLayoutBinding built around the view with id header, so the header's own
   * child views are reached through this object rather than through this class.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView ivEditGSTImage;

  @NonNull
  public final AppCompatImageView ivEditShopImage;

  @NonNull
  public final AppCompatImageView ivGSTImageUpload;

  @NonNull
  public final AppCompatImageView ivGSTUploadedImage;

  @NonNull
  public final AppCompatImageView ivShopImageUpload;

  @NonNull
  public final AppCompatImageView ivShopUploadedImage;

  /**
   * Typed as CircleImageView, so the element with this id must be that class or a subclass.
   * Otherwise the cast in bind fails with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final LinearLayout llImages;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by a lookup, so it
   * can never be the id reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nsCompanyDetail;

  @NonNull
  public final NestedScrollView nsPersonalDetail;

  @NonNull
  public final TextInputLayout textInputLayoutAddress;

  @NonNull
  public final TextInputLayout textInputLayoutBirthDate;

  @NonNull
  public final TextInputLayout textInputLayoutCity;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutGSTNumber;

  @NonNull
  public final TextInputLayout textInputLayoutPersonalName;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextInputLayout textInputLayoutPinCode;

  @NonNull
  public final TextInputLayout textInputLayoutShopName;

  @NonNull
  public final TextInputLayout textInputLayoutState;

  @NonNull
  public final TextInputLayout textInputLayoutWhatsAppNo;

  @NonNull
  public final AppCompatTextView tvCompanyDetailsText;

  @NonNull
  public final AppCompatTextView tvPersonalDetailsText;

  @NonNull
  public final AppCompatTextView tvSelectGSTImageText;

  @NonNull
  public final AppCompatTextView tvSelectShopImageText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores references and checks nothing.
   */
  private ActivityManualKyceditProfileAndCompanyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNextForPersonalDetail,
      @NonNull MaterialButton btnPreviousForCompanyDetail, @NonNull MaterialButton btnSubmit,
      @NonNull ConstraintLayout clCompanyDetail, @NonNull ConstraintLayout clPersonalDetail,
      @NonNull MaterialCardView cvCameraBtn, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etBirthDate, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etGSTNo,
      @NonNull TextInputEditText etPersonalName, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPinCode, @NonNull TextInputEditText etShopName,
      @NonNull TextInputEditText etState, @NonNull TextInputEditText etWhatsAppNo,
      @NonNull Guideline guildLineBottomForCompanyDetail,
      @NonNull Guideline guildLineBottomForPersonalDetail,
      @NonNull Guideline guildLineLeftForCompanyDetail,
      @NonNull Guideline guildLineLeftForPersonalDetail,
      @NonNull Guideline guildLineRightForCompanyDetail,
      @NonNull Guideline guildLineRightForPersonalDetail,
      @NonNull Guideline guildLineTopForCompanyDetail,
      @NonNull Guideline guildLineTopForPersonalDetail, @NonNull HeaderLayoutBinding header,
      @NonNull AppCompatImageView ivEditGSTImage, @NonNull AppCompatImageView ivEditShopImage,
      @NonNull AppCompatImageView ivGSTImageUpload, @NonNull AppCompatImageView ivGSTUploadedImage,
      @NonNull AppCompatImageView ivShopImageUpload, @NonNull AppCompatImageView ivShopUploadedImage,
      @NonNull CircleImageView ivUserProfile, @NonNull LinearLayout llImages,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView nsCompanyDetail,
      @NonNull NestedScrollView nsPersonalDetail, @NonNull TextInputLayout textInputLayoutAddress,
      @NonNull TextInputLayout textInputLayoutBirthDate,
      @NonNull TextInputLayout textInputLayoutCity, @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutGSTNumber,
      @NonNull TextInputLayout textInputLayoutPersonalName,
      @NonNull TextInputLayout textInputLayoutPhone,
      @NonNull TextInputLayout textInputLayoutPinCode,
      @NonNull TextInputLayout textInputLayoutShopName,
      @NonNull TextInputLayout textInputLayoutState,
      @NonNull TextInputLayout textInputLayoutWhatsAppNo,
      @NonNull AppCompatTextView tvCompanyDetailsText,
      @NonNull AppCompatTextView tvPersonalDetailsText,
      @NonNull AppCompatTextView tvSelectGSTImageText,
      @NonNull AppCompatTextView tvSelectShopImageText) {
    // The order of these assignments has no effect. Each field is final and is set exactly once
    // here.
    this.rootView = rootView;
    this.btnNextForPersonalDetail = btnNextForPersonalDetail;
    this.btnPreviousForCompanyDetail = btnPreviousForCompanyDetail;
    this.btnSubmit = btnSubmit;
    this.clCompanyDetail = clCompanyDetail;
    this.clPersonalDetail = clPersonalDetail;
    this.cvCameraBtn = cvCameraBtn;
    this.etAddress = etAddress;
    this.etBirthDate = etBirthDate;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etGSTNo = etGSTNo;
    this.etPersonalName = etPersonalName;
    this.etPhone = etPhone;
    this.etPinCode = etPinCode;
    this.etShopName = etShopName;
    this.etState = etState;
    this.etWhatsAppNo = etWhatsAppNo;
    this.guildLineBottomForCompanyDetail = guildLineBottomForCompanyDetail;
    this.guildLineBottomForPersonalDetail = guildLineBottomForPersonalDetail;
    this.guildLineLeftForCompanyDetail = guildLineLeftForCompanyDetail;
    this.guildLineLeftForPersonalDetail = guildLineLeftForPersonalDetail;
    this.guildLineRightForCompanyDetail = guildLineRightForCompanyDetail;
    this.guildLineRightForPersonalDetail = guildLineRightForPersonalDetail;
    this.guildLineTopForCompanyDetail = guildLineTopForCompanyDetail;
    this.guildLineTopForPersonalDetail = guildLineTopForPersonalDetail;
    this.header = header;
    this.ivEditGSTImage = ivEditGSTImage;
    this.ivEditShopImage = ivEditShopImage;
    this.ivGSTImageUpload = ivGSTImageUpload;
    this.ivGSTUploadedImage = ivGSTUploadedImage;
    this.ivShopImageUpload = ivShopImageUpload;
    this.ivShopUploadedImage = ivShopUploadedImage;
    this.ivUserProfile = ivUserProfile;
    this.llImages = llImages;
    this.main = main;
    this.nsCompanyDetail = nsCompanyDetail;
    this.nsPersonalDetail = nsPersonalDetail;
    this.textInputLayoutAddress = textInputLayoutAddress;
    this.textInputLayoutBirthDate = textInputLayoutBirthDate;
    this.textInputLayoutCity = textInputLayoutCity;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutGSTNumber = textInputLayoutGSTNumber;
    this.textInputLayoutPersonalName = textInputLayoutPersonalName;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textInputLayoutPinCode = textInputLayoutPinCode;
    this.textInputLayoutShopName = textInputLayoutShopName;
    this.textInputLayoutState = textInputLayoutState;
    this.textInputLayoutWhatsAppNo = textInputLayoutWhatsAppNo;
    this.tvCompanyDetailsText = tvCompanyDetailsText;
    this.tvPersonalDetailsText = tvPersonalDetailsText;
    this.tvSelectGSTImageText = tvSelectGSTImageText;
    this.tvSelectShopImageText = tvSelectShopImageText;
  }

  /**
   * Returns the same root on every call, the view given to bind; nothing is inflated again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. By LayoutInflater rules the root element's layout_ attributes then
   * have no parent to be resolved against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityManualKyceditProfileAndCompanyDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegating with a null parent and attachToParent false means the addView branch, and its
    // null-parent failure, cannot run from this overload.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true, parent.addView runs, and a
   * null parent throws NullPointerException before bind is reached.
   */
  @NonNull
  public static ActivityManualKyceditProfileAndCompanyDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller wants attaching. With true,
    // LayoutInflater returns the parent instead of the new view, and bind needs the new view.
    // Passing parent still lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_manual_kycedit_profile_and_company_details, parent, false);
    // Attaching by hand after inflating gives the same tree as attaching inside inflate, while
    // root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces from inflate as the same NullPointerException that bind throws. If
    // attachToParent was true, the broken view has already been added to parent by then.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must hold every listed id among its descendants.
   * Checks stop at the first miss, so only one missing id is ever reported even if several are
   * absent.
   */
  @NonNull
  public static ActivityManualKyceditProfileAndCompanyDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // id is overwritten before every lookup, so after a break it holds exactly the id that failed.
    // The block's normal end is the return statement, so control leaves it any other way only
    // through a break. For example, if etCity were absent, id would hold R.id.etCity when the
    // break runs, and no later lookup would run.
    missingId: {
      id = R.id.btnNextForPersonalDetail;
      // findChildViewById searches the children of rootView, not rootView itself, and casts the
      // result to the declared type. A view with the right id but a different class therefore
      // throws ClassCastException here rather than being reported. If rootView is not a ViewGroup
      // at all, this first lookup returns null and btnNextForPersonalDetail is the id reported.
      MaterialButton btnNextForPersonalDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnNextForPersonalDetail == null) {
        break missingId;
      }

      id = R.id.btnPreviousForCompanyDetail;
      MaterialButton btnPreviousForCompanyDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousForCompanyDetail == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clCompanyDetail;
      ConstraintLayout clCompanyDetail = ViewBindings.findChildViewById(rootView, id);
      if (clCompanyDetail == null) {
        break missingId;
      }

      id = R.id.clPersonalDetail;
      ConstraintLayout clPersonalDetail = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalDetail == null) {
        break missingId;
      }

      id = R.id.cvCameraBtn;
      MaterialCardView cvCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvCameraBtn == null) {
        break missingId;
      }

      id = R.id.etAddress;
      // The edit text lookups run before the TextInputLayout lookups only because of the
      // alphabetical order. When several ids are missing, the first in that order is the one named
      // in the exception.
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      TextInputEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etGSTNo;
      TextInputEditText etGSTNo = ViewBindings.findChildViewById(rootView, id);
      if (etGSTNo == null) {
        break missingId;
      }

      id = R.id.etPersonalName;
      TextInputEditText etPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      TextInputEditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.etShopName;
      TextInputEditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etWhatsAppNo;
      TextInputEditText etWhatsAppNo = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsAppNo == null) {
        break missingId;
      }

      id = R.id.guildLineBottomForCompanyDetail;
      // Guidelines get the same required check as visible views, even though nothing in this class
      // reads them after storing them.
      Guideline guildLineBottomForCompanyDetail = ViewBindings.findChildViewById(rootView, id);
      if (guildLineBottomForCompanyDetail == null) {
        break missingId;
      }

      id = R.id.guildLineBottomForPersonalDetail;
      Guideline guildLineBottomForPersonalDetail = ViewBindings.findChildViewById(rootView, id);
      if (guildLineBottomForPersonalDetail == null) {
        break missingId;
      }

      id = R.id.guildLineLeftForCompanyDetail;
      Guideline guildLineLeftForCompanyDetail = ViewBindings.findChildViewById(rootView, id);
      if (guildLineLeftForCompanyDetail == null) {
        break missingId;
      }

      id = R.id.guildLineLeftForPersonalDetail;
      Guideline guildLineLeftForPersonalDetail = ViewBindings.findChildViewById(rootView, id);
      if (guildLineLeftForPersonalDetail == null) {
        break missingId;
      }

      id = R.id.guildLineRightForCompanyDetail;
      Guideline guildLineRightForCompanyDetail = ViewBindings.findChildViewById(rootView, id);
      if (guildLineRightForCompanyDetail == null) {
        break missingId;
      }

      id = R.id.guildLineRightForPersonalDetail;
      Guideline guildLineRightForPersonalDetail = ViewBindings.findChildViewById(rootView, id);
      if (guildLineRightForPersonalDetail == null) {
        break missingId;
      }

      id = R.id.guildLineTopForCompanyDetail;
      Guideline guildLineTopForCompanyDetail = ViewBindings.findChildViewById(rootView, id);
      if (guildLineTopForCompanyDetail == null) {
        break missingId;
      }

      id = R.id.guildLineTopForPersonalDetail;
      Guideline guildLineTopForPersonalDetail = ViewBindings.findChildViewById(rootView, id);
      if (guildLineTopForPersonalDetail == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only its presence matters here. The null check runs
      // before HeaderLayoutBinding.bind ever receives the view.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Anything HeaderLayoutBinding.bind does about the header's own children happens in that
      // class. This block only guarantees that the header view itself exists.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivEditGSTImage;
      AppCompatImageView ivEditGSTImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGSTImage == null) {
        break missingId;
      }

      id = R.id.ivEditShopImage;
      AppCompatImageView ivEditShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditShopImage == null) {
        break missingId;
      }

      id = R.id.ivGSTImageUpload;
      AppCompatImageView ivGSTImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivGSTImageUpload == null) {
        break missingId;
      }

      id = R.id.ivGSTUploadedImage;
      AppCompatImageView ivGSTUploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGSTUploadedImage == null) {
        break missingId;
      }

      id = R.id.ivShopImageUpload;
      AppCompatImageView ivShopImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImageUpload == null) {
        break missingId;
      }

      id = R.id.ivShopUploadedImage;
      AppCompatImageView ivShopUploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopUploadedImage == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      // The declared type makes this a typed lookup. An ordinary ImageView carrying this id would
      // fail the cast instead of reaching the constructor.
      CircleImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      // There is no lookup here, and id is left unchanged, so this step can never cause a break. A
      // root that is a ViewGroup but not a ConstraintLayout throws ClassCastException at this
      // cast, unless an earlier lookup has already broken out.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nsCompanyDetail;
      NestedScrollView nsCompanyDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsCompanyDetail == null) {
        break missingId;
      }

      id = R.id.nsPersonalDetail;
      NestedScrollView nsPersonalDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsPersonalDetail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAddress;
      // From here the TextInputLayout wrappers are required one by one, separately from the edit
      // texts found earlier. A layout that drops a wrapper but keeps its edit text still fails at
      // this point.
      TextInputLayout textInputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBirthDate;
      TextInputLayout textInputLayoutBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBirthDate == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCity;
      TextInputLayout textInputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCity == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutGSTNumber;
      TextInputLayout textInputLayoutGSTNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutGSTNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPersonalName;
      TextInputLayout textInputLayoutPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPersonalName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPinCode;
      TextInputLayout textInputLayoutPinCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPinCode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutShopName;
      TextInputLayout textInputLayoutShopName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutShopName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutState;
      TextInputLayout textInputLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutState == null) {
        break missingId;
      }

      id = R.id.textInputLayoutWhatsAppNo;
      TextInputLayout textInputLayoutWhatsAppNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutWhatsAppNo == null) {
        break missingId;
      }

      id = R.id.tvCompanyDetailsText;
      // The last four lookups are text views. Because they come last in the order, a missing one
      // is reported only after every earlier id has been found.
      AppCompatTextView tvCompanyDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDetailsText == null) {
        break missingId;
      }

      id = R.id.tvPersonalDetailsText;
      AppCompatTextView tvPersonalDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDetailsText == null) {
        break missingId;
      }

      id = R.id.tvSelectGSTImageText;
      AppCompatTextView tvSelectGSTImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGSTImageText == null) {
        break missingId;
      }

      id = R.id.tvSelectShopImageText;
      AppCompatTextView tvSelectShopImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShopImageText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null, as the @NonNull
      // fields require. The root is cast again here, and since main is the same object, getRoot()
      // and main always return the identical view.
      return new ActivityManualKyceditProfileAndCompanyDetailsBinding((ConstraintLayout) rootView,
          btnNextForPersonalDetail, btnPreviousForCompanyDetail, btnSubmit, clCompanyDetail,
          clPersonalDetail, cvCameraBtn, etAddress, etBirthDate, etCity, etEmail, etGSTNo,
          etPersonalName, etPhone, etPinCode, etShopName, etState, etWhatsAppNo,
          guildLineBottomForCompanyDetail, guildLineBottomForPersonalDetail,
          guildLineLeftForCompanyDetail, guildLineLeftForPersonalDetail,
          guildLineRightForCompanyDetail, guildLineRightForPersonalDetail,
          guildLineTopForCompanyDetail, guildLineTopForPersonalDetail, binding_header,
          ivEditGSTImage, ivEditShopImage, ivGSTImageUpload, ivGSTUploadedImage, ivShopImageUpload,
          ivShopUploadedImage, ivUserProfile, llImages, main, nsCompanyDetail, nsPersonalDetail,
          textInputLayoutAddress, textInputLayoutBirthDate, textInputLayoutCity,
          textInputLayoutEmail, textInputLayoutGSTNumber, textInputLayoutPersonalName,
          textInputLayoutPhone, textInputLayoutPinCode, textInputLayoutShopName,
          textInputLayoutState, textInputLayoutWhatsAppNo, tvCompanyDetailsText,
          tvPersonalDetailsText, tvSelectGSTImageText, tvSelectShopImageText);
    }
    // Runs only after a break. getResourceName returns the full package:type/entry form, so a
    // missing etCity would produce "Missing required view with ID:
    // com.ri.rechargeportal:id/etCity".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate need no try block. No
    // partly built binding ever exists, because the constructor is never reached on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
