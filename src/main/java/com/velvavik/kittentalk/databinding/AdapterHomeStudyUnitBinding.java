/*
 * Wraps the views of the adapter_home_study_unit layout so callers reach them through typed fields
 * instead of repeated lookups. Callers either inflate the layout with one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up the eight child views in a fixed order and builds the holder only when every one is found. If
 * any is missing it throws before an object exists, so each child field of a binding returned by
 * bind holds a found view.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterHomeStudyUnitBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View arrowBg;

  @NonNull
  public final MaterialCardView bottomBgView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivUnitArrow;

  @NonNull
  public final MaterialCardView topBgView;

  @NonNull
  public final CustomerTextView tvUnitIndex;

  @NonNull
  public final CustomerTextView tvUnitName;

  /**
   * Stores the views as given and checks nothing; the guarantee that each one belongs to this
   * layout comes from bind.
   */
  public AdapterHomeStudyUnitBinding(@NonNull LinearLayout rootView, @NonNull View arrowBg,
                                     @NonNull MaterialCardView bottomBgView,
                                     @NonNull ConstraintLayout contentLayout,
                                     @NonNull AppCompatImageView ivIcon,
                                     @NonNull AppCompatImageView ivUnitArrow,
                                     @NonNull MaterialCardView topBgView,
                                     @NonNull CustomerTextView tvUnitIndex,
                                     @NonNull CustomerTextView tvUnitName) {
    this.rootView = rootView;
    this.arrowBg = arrowBg;
    this.bottomBgView = bottomBgView;
    this.contentLayout = contentLayout;
    this.ivIcon = ivIcon;
    this.ivUnitArrow = ivUnitArrow;
    this.topBgView = topBgView;
    this.tvUnitIndex = tvUnitIndex;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static AdapterHomeStudyUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static AdapterHomeStudyUnitBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // Passing false lets parent supply layout parameters for the root while the call still returns
    // the root itself rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_home_study_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AdapterHomeStudyUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. The first miss stops the search, so if
      // both arrowBg and ivIcon are absent, only arrowBg is reported.
      id = R.id.arrowBg;
      View arrowBg = ViewBindings.findChildViewById(rootView, id);
      if (arrowBg == null) {
        break missingId;
      }

      id = R.id.bottomBgView;
      MaterialCardView bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivUnitArrow;
      AppCompatImageView ivUnitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitArrow == null) {
        break missingId;
      }

      id = R.id.topBgView;
      MaterialCardView topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.tvUnitIndex;
      CustomerTextView tvUnitIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitIndex == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      CustomerTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root throws
      // ClassCastException here, after all eight lookups succeed.
      return new AdapterHomeStudyUnitBinding((LinearLayout) rootView, arrowBg, bottomBgView,
          contentLayout, ivIcon, ivUnitArrow, topBgView, tvUnitIndex, tvUnitName);
    }
    // getResourceName gives the full package:type/entry form, such as
    // com.velvavik.kittentalk:id/tvUnitName, so the exception text names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
