/*
 * Binds the activity_study_setting layout: two LinearLayout sections, two CustomerTextViews and an
 * included title exposed as a LayoutTitleBinding. inflate creates the tree and hands its root to
 * bind. bind finds each required child in a fixed order and builds the instance only if none is
 * missing; otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

/**
 * 学习设置界面
 */
public final class ActivityStudySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout studyPurposeLayout;

  @NonNull
  public final LinearLayout studySettingLayout;

  /**
   * Comes from the view with id titleInclude, wrapped by LayoutTitleBinding.bind, so the title's
   * own views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding titleBinding;

  @NonNull
  public final CustomerTextView tvStudyPurpose;

  @NonNull
  public final CustomerTextView tvStudySpeakLevel;

  public ActivityStudySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout studyPurposeLayout, @NonNull LinearLayout studySettingLayout,
      @NonNull LayoutTitleBinding titleBinding, @NonNull CustomerTextView tvStudyPurpose,
      @NonNull CustomerTextView tvStudySpeakLevel) {
    this.rootView = rootView;
    this.studyPurposeLayout = studyPurposeLayout;
    this.studySettingLayout = studySettingLayout;
    this.titleBinding = titleBinding;
    this.tvStudyPurpose = tvStudyPurpose;
    this.tvStudySpeakLevel = tvStudySpeakLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView. Inflation itself never
   * attaches, so that step is done explicitly.
   */
  @NonNull
  public static ActivityStudySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup so a break leaves the failing one behind. Example: if only
   * tvStudySpeakLevel is absent, the three earlier lookups and the title binding succeed, and then
   * id holds R.id.tvStudySpeakLevel when the block is left.
   */
  @NonNull
  public static ActivityStudySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.studyPurposeLayout;
      LinearLayout studyPurposeLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyPurposeLayout == null) {
        break missingId;
      }

      id = R.id.studySettingLayout;
      LinearLayout studySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (studySettingLayout == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleInclude);

      id = R.id.tvStudyPurpose;
      CustomerTextView tvStudyPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPurpose == null) {
        break missingId;
      }

      id = R.id.tvStudySpeakLevel;
      CustomerTextView tvStudySpeakLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvStudySpeakLevel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child
      // exists.
      return new ActivityStudySettingBinding((ConstraintLayout) rootView, studyPurposeLayout,
          studySettingLayout, titleBinding, tvStudyPurpose, tvStudySpeakLevel);
    }
    // Reached only by a break; the resource name makes the message read like "Missing required
    // view with ID: package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
