/*
 * Binds the activity_user_info layout, giving typed fields for its edit field, image views, text
 * view, nested layout, spacing view, background view and shared title layout. inflate creates the
 * tree from the resource and hands its root to bind. bind finds the eight required children by ID
 * in a fixed order, leaves the labelled block at the first null, and throws naming that ID;
 * otherwise it builds the binding with the root cast to ConstraintLayout. The title layout is
 * wrapped in its own LayoutTitleBinding rather than stored as a view.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomEditText;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText etUserName;

  /**
   * A Space view looked up by ID like the others, so it must exist in the layout even though it
   * draws nothing.
   */
  @NonNull
  public final Space guideline;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ShapeableImageView ivUserHead;

  @NonNull
  public final AppCompatImageView ivUserHeadEdit;

  @NonNull
  public final LayoutTitleBinding titleBinding;

  /**
   * Typed as a plain View, so any view type under R.id.topBgView passes the lookup.
   */
  @NonNull
  public final View topBgView;

  @NonNull
  public final CustomerTextView tvSave;

  /**
   * Assigns the given references unchanged; the null checks live in bind.
   */
  public ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText etUserName, @NonNull Space guideline,
      @NonNull ConstraintLayout infoLayout, @NonNull ShapeableImageView ivUserHead,
      @NonNull AppCompatImageView ivUserHeadEdit, @NonNull LayoutTitleBinding titleBinding,
      @NonNull View topBgView, @NonNull CustomerTextView tvSave) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.guideline = guideline;
    this.infoLayout = infoLayout;
    this.ivUserHead = ivUserHead;
    this.ivUserHeadEdit = ivUserHeadEdit;
    this.titleBinding = titleBinding;
    this.topBgView = topBgView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent for layout params; the later
    // addView runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; after a break it holds the ID of the view that was not
    // found, which the code below turns into a name.
    missingId: {
      id = R.id.etUserName;
      CustomEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The assignment to Space adds a checked cast, so a view of another type under this ID
      // throws ClassCastException rather than returning null.
      Space guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ShapeableImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ivUserHeadEdit;
      AppCompatImageView ivUserHeadEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadEdit == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Wrapped only after titleInclude is known to be non-null.
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleInclude);

      id = R.id.topBgView;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      CustomerTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All eight lookups succeeded by here; the root cast throws if the layout's root is not a
      // ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, etUserName, guideline,
          infoLayout, ivUserHead, ivUserHeadEdit, titleBinding, topBgView, tvSave);
    }
    // Turns id into its resource name before throwing, e.g. "com.velvavik.kittentalk:id/tvSave".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced; the message carries the
    // resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
