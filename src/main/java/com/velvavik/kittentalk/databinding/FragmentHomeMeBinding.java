/*
 * Gives typed access to the views of the fragment_home_me layout: its ConstraintLayout root and
 * thirty-one descendants, held in final fields. Either inflate overload creates the view tree and
 * hands its root to bind. bind resolves every descendant by id in field order and passes them all
 * to the constructor. If any lookup fails, bind throws before a binding exists, so callers never
 * see a partly filled instance. Instances keep no other state and only hold references into the
 * tree they were built from.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class FragmentHomeMeBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind obtains it by casting the view it was given, not by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields are declared in name order. bind follows the same order both when checking ids and when
   * passing arguments to the constructor.
   */
  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final LinearLayout inviteFriendLayout;

  @NonNull
  public final LinearLayout inviteInputLayout;

  @NonNull
  public final LinearLayout inviteLayout;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup. Only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View inviteLine;

  /**
   * ShadowLayout comes from the com.lihang library. inviteShadow, studyShadow and systemShadow all
   * use that type.
   */
  @NonNull
  public final ShadowLayout inviteShadow;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivPower01;

  @NonNull
  public final AppCompatImageView ivPower02;

  @NonNull
  public final AppCompatImageView ivPower03;

  /**
   * A Material ShapeableImageView, unlike the other image fields, which are AppCompatImageView.
   */
  @NonNull
  public final ShapeableImageView ivUserHead;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView ivVipHead;

  @NonNull
  public final AppCompatImageView ivVipLabel;

  @NonNull
  public final AppCompatImageView ivVipNo;

  @NonNull
  public final AppCompatImageView ivVipYes;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout studySettingLayout;

  @NonNull
  public final ShadowLayout studyShadow;

  @NonNull
  public final LinearLayout studyTipsLayout;

  @NonNull
  public final LinearLayout suggestLayout;

  @NonNull
  public final ShadowLayout systemShadow;

  /**
   * Like inviteLine, a plain View, so its lookup can fail only on absence, never on widget type.
   */
  @NonNull
  public final View topBgView;

  @NonNull
  public final CustomerTextView tvOpenVip;

  @NonNull
  public final AppCompatTextView tvPower01;

  @NonNull
  public final AppCompatTextView tvPower02;

  @NonNull
  public final AppCompatTextView tvPower03;

  @NonNull
  public final AppCompatTextView tvPowerMore;

  @NonNull
  public final CustomerTextView tvUserName;

  @NonNull
  public final CustomerTextView tvVipTime;

  /**
   * A ConstraintLayout nested somewhere below the root. It is found by id like the other children
   * and is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout vipLayout;

  public FragmentHomeMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout infoLayout, @NonNull LinearLayout inviteFriendLayout,
      @NonNull LinearLayout inviteInputLayout, @NonNull LinearLayout inviteLayout,
      @NonNull View inviteLine, @NonNull ShadowLayout inviteShadow,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivPower01,
      @NonNull AppCompatImageView ivPower02, @NonNull AppCompatImageView ivPower03,
      @NonNull ShapeableImageView ivUserHead, @NonNull AppCompatImageView ivVip,
      @NonNull AppCompatImageView ivVipHead, @NonNull AppCompatImageView ivVipLabel,
      @NonNull AppCompatImageView ivVipNo, @NonNull AppCompatImageView ivVipYes,
      @NonNull LinearLayout settingLayout, @NonNull LinearLayout studySettingLayout,
      @NonNull ShadowLayout studyShadow, @NonNull LinearLayout studyTipsLayout,
      @NonNull LinearLayout suggestLayout, @NonNull ShadowLayout systemShadow,
      @NonNull View topBgView, @NonNull CustomerTextView tvOpenVip,
      @NonNull AppCompatTextView tvPower01, @NonNull AppCompatTextView tvPower02,
      @NonNull AppCompatTextView tvPower03, @NonNull AppCompatTextView tvPowerMore,
      @NonNull CustomerTextView tvUserName, @NonNull CustomerTextView tvVipTime,
      @NonNull ConstraintLayout vipLayout) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.inviteFriendLayout = inviteFriendLayout;
    this.inviteInputLayout = inviteInputLayout;
    this.inviteLayout = inviteLayout;
    this.inviteLine = inviteLine;
    this.inviteShadow = inviteShadow;
    this.ivEdit = ivEdit;
    this.ivPower01 = ivPower01;
    this.ivPower02 = ivPower02;
    this.ivPower03 = ivPower03;
    this.ivUserHead = ivUserHead;
    this.ivVip = ivVip;
    this.ivVipHead = ivVipHead;
    this.ivVipLabel = ivVipLabel;
    this.ivVipNo = ivVipNo;
    this.ivVipYes = ivVipYes;
    this.settingLayout = settingLayout;
    this.studySettingLayout = studySettingLayout;
    this.studyShadow = studyShadow;
    this.studyTipsLayout = studyTipsLayout;
    this.suggestLayout = suggestLayout;
    this.systemShadow = systemShadow;
    this.topBgView = topBgView;
    this.tvOpenVip = tvOpenVip;
    this.tvPower01 = tvPower01;
    this.tvPower02 = tvPower02;
    this.tvPower03 = tvPower03;
    this.tvPowerMore = tvPowerMore;
    this.tvUserName = tvUserName;
    this.tvVipTime = tvVipTime;
    this.vipLayout = vipLayout;
  }

  /**
   * Returns rootView with its narrower ConstraintLayout type, so callers need no cast to use it as
   * one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent, not the new
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_home_me, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is added with the layout
      // parameters the inflater produced from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMeBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is declared outside the labeled block so the code after it can read the id of the failed
    // lookup; each step writes id before searching. Example: if only tvOpenVip is missing, the
    // twenty-three earlier lookups succeed, id holds R.id.tvOpenVip, and the message names that
    // resource.
    missingId: {
      id = R.id.infoLayout;
      // findChildViewById skips rootView itself and returns null when no descendant has this id.
      // Its generic result takes the declared variable's type, so a widget of another type would
      // throw ClassCastException here instead of breaking out.
      FrameLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.inviteFriendLayout;
      LinearLayout inviteFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendLayout == null) {
        break missingId;
      }

      id = R.id.inviteInputLayout;
      LinearLayout inviteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteInputLayout == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.inviteLine;
      View inviteLine = ViewBindings.findChildViewById(rootView, id);
      if (inviteLine == null) {
        break missingId;
      }

      id = R.id.inviteShadow;
      ShadowLayout inviteShadow = ViewBindings.findChildViewById(rootView, id);
      if (inviteShadow == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivPower01;
      AppCompatImageView ivPower01 = ViewBindings.findChildViewById(rootView, id);
      if (ivPower01 == null) {
        break missingId;
      }

      id = R.id.ivPower02;
      AppCompatImageView ivPower02 = ViewBindings.findChildViewById(rootView, id);
      if (ivPower02 == null) {
        break missingId;
      }

      id = R.id.ivPower03;
      AppCompatImageView ivPower03 = ViewBindings.findChildViewById(rootView, id);
      if (ivPower03 == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      // A widget under ivUserHead that is not a ShapeableImageView throws ClassCastException at
      // this assignment. The null check below covers only absence.
      ShapeableImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ivVip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipHead;
      AppCompatImageView ivVipHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHead == null) {
        break missingId;
      }

      id = R.id.ivVipLabel;
      AppCompatImageView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }

      id = R.id.ivVipNo;
      AppCompatImageView ivVipNo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNo == null) {
        break missingId;
      }

      id = R.id.ivVipYes;
      AppCompatImageView ivVipYes = ViewBindings.findChildViewById(rootView, id);
      if (ivVipYes == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.studySettingLayout;
      LinearLayout studySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (studySettingLayout == null) {
        break missingId;
      }

      id = R.id.studyShadow;
      ShadowLayout studyShadow = ViewBindings.findChildViewById(rootView, id);
      if (studyShadow == null) {
        break missingId;
      }

      id = R.id.studyTipsLayout;
      LinearLayout studyTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyTipsLayout == null) {
        break missingId;
      }

      id = R.id.suggestLayout;
      LinearLayout suggestLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestLayout == null) {
        break missingId;
      }

      id = R.id.systemShadow;
      ShadowLayout systemShadow = ViewBindings.findChildViewById(rootView, id);
      if (systemShadow == null) {
        break missingId;
      }

      id = R.id.topBgView;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      CustomerTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvPower01;
      AppCompatTextView tvPower01 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower01 == null) {
        break missingId;
      }

      id = R.id.tvPower02;
      AppCompatTextView tvPower02 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower02 == null) {
        break missingId;
      }

      id = R.id.tvPower03;
      AppCompatTextView tvPower03 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower03 == null) {
        break missingId;
      }

      id = R.id.tvPowerMore;
      AppCompatTextView tvPowerMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerMore == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomerTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      CustomerTextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      // This is the last lookup. Reaching the return below means all thirty-one descendants were
      // found.
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The root is not type-checked until this cast. A root that is not a ConstraintLayout throws
      // ClassCastException only after every lookup has passed.
      return new FragmentHomeMeBinding((ConstraintLayout) rootView, infoLayout, inviteFriendLayout,
          inviteInputLayout, inviteLayout, inviteLine, inviteShadow, ivEdit, ivPower01, ivPower02,
          ivPower03, ivUserHead, ivVip, ivVipHead, ivVipLabel, ivVipNo, ivVipYes, settingLayout,
          studySettingLayout, studyShadow, studyTipsLayout, suggestLayout, systemShadow, topBgView,
          tvOpenVip, tvPower01, tvPower02, tvPower03, tvPowerMore, tvUserName, tvVipTime, vipLayout);
    }
    // Reached only by a break, never after the return. The root's resources resolve the numeric id
    // to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though the cause is an absent view, so callers
    // catching by type must expect that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
