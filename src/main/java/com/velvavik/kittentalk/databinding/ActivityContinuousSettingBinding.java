/*
 * Connects the activity_continuous_setting layout to typed fields in the same way: inflate builds
 * the tree, bind checks the seven required views in order, and the constructor stores them. A
 * missing view makes bind throw, naming the id that failed.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivityContinuousSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final RecyclerView dayRecycler;

  @NonNull
  public final CustomerTextView tvLabel;

  @NonNull
  public final CustomerTextView tvNext;

  @NonNull
  public final CustomerTextView tvSetting;

  @NonNull
  public final CustomerTextView tvTitle;

  @NonNull
  public final View view1;

  /**
   * Stores references without checking them; the non-null guarantee comes from bind checking every
   * lookup first.
   */
  public ActivityContinuousSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull RecyclerView dayRecycler, @NonNull CustomerTextView tvLabel,
      @NonNull CustomerTextView tvNext, @NonNull CustomerTextView tvSetting,
      @NonNull CustomerTextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.dayRecycler = dayRecycler;
    this.tvLabel = tvLabel;
    this.tvNext = tvNext;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuousSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuousSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not the parent;
    // attachment, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_continuous_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuousSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here past the return, with id still holding the id that was
    // missing.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.dayRecycler;
      RecyclerView dayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dayRecycler == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      CustomerTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNext;
      CustomerTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      CustomerTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with a different outer view class throws
      // ClassCastException here.
      return new ActivityContinuousSettingBinding((ConstraintLayout) rootView, bgView, dayRecycler,
          tvLabel, tvNext, tvSetting, tvTitle, view1);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
