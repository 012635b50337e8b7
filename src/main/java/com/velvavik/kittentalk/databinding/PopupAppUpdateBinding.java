/*
 * Binds the popup_app_update resource, a root ConstraintLayout with thirteen required descendants,
 * to typed fields. inflate builds the tree from that layout and passes the root to bind. bind
 * searches for each child in a fixed sequence and stops at the first one it cannot find, reporting
 * its resource name in a NullPointerException. When all are present, it passes them to the
 * constructor in the same order the fields are declared. There is no optional view: a layout
 * variant lacking any of these ids cannot be bound.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.AppUpdateProgress;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupAppUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final RecyclerView functionRecycler;

  @NonNull
  public final Group groupNoTips;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CustomerTextView tvDesc;

  @NonNull
  public final CustomerTextView tvMustDesc;

  @NonNull
  public final AppCompatTextView tvNoTips;

  @NonNull
  public final CustomerTextView tvTitle;

  @NonNull
  public final CustomerTextView tvUpdate;

  @NonNull
  public final CustomerTextView tvUpdateProgress;

  @NonNull
  public final FrameLayout updateLayout;

  @NonNull
  public final AppUpdateProgress updateProgress;

  /**
   * The parameter order must match the argument order used in bind. Several parameters share a
   * type, such as the CustomerTextView ones, so swapping two of them would still compile but bind
   * the wrong views.
   */
  public PopupAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull RecyclerView functionRecycler, @NonNull Group groupNoTips,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivClose,
      @NonNull CustomerTextView tvDesc, @NonNull CustomerTextView tvMustDesc,
      @NonNull AppCompatTextView tvNoTips, @NonNull CustomerTextView tvTitle,
      @NonNull CustomerTextView tvUpdate, @NonNull CustomerTextView tvUpdateProgress,
      @NonNull FrameLayout updateLayout, @NonNull AppUpdateProgress updateProgress) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.functionRecycler = functionRecycler;
    this.groupNoTips = groupNoTips;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvMustDesc = tvMustDesc;
    this.tvNoTips = tvNoTips;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvUpdateProgress = tvUpdateProgress;
    this.updateLayout = updateLayout;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params for the
    // root and returns the root itself. addView then attaches it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run bgView first and updateProgress last. If, say, tvDesc and updateLayout were
    // both missing, only tvDesc would be reported, because the first break skips every later
    // search.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.functionRecycler;
      RecyclerView functionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (functionRecycler == null) {
        break missingId;
      }

      id = R.id.groupNoTips;
      // A ConstraintLayout Group is itself a View with an id, so it is found and required exactly
      // like the visible children.
      Group groupNoTips = ViewBindings.findChildViewById(rootView, id);
      if (groupNoTips == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomerTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMustDesc;
      CustomerTextView tvMustDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMustDesc == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type decides the cast. tvNoTips is declared
      // as AppCompatTextView while the other texts are CustomerTextView, and a mismatch with the
      // layout's actual class would throw ClassCastException here rather than report a missing id.
      id = R.id.tvNoTips;
      AppCompatTextView tvNoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      CustomerTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateProgress;
      CustomerTextView tvUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      id = R.id.updateLayout;
      FrameLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      // updateProgress is the last required child, so its id is the one reported only when every
      // earlier lookup succeeded.
      id = R.id.updateProgress;
      AppUpdateProgress updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups returned non-null, which is what makes
      // every @NonNull field hold a real view.
      return new PopupAppUpdateBinding((ConstraintLayout) rootView, bgView, functionRecycler,
          groupNoTips, ivCheck, ivClose, tvDesc, tvMustDesc, tvNoTips, tvTitle, tvUpdate,
          tvUpdateProgress, updateLayout, updateProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
