/*
 * Holds direct references to the views of the activity_study_tips layout so callers can use them
 * without their own lookups. A caller either calls inflate, which builds the view tree from the
 * layout resource and passes its root to bind, or calls bind on a tree it already holds. bind
 * looks up each required child by ID in a fixed order and stops at the first one absent, throwing
 * with that ID's resource name. The included title layout is found as a single view and wrapped by
 * LayoutTitleBinding.bind. All fields are final and set once by the constructor, so a binding
 * stays tied to the tree it was built from.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivityStudyTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ConstraintLayout notifyLayout;

  @NonNull
  public final ShadowLayout notifyShadow;

  /**
   * A binding object rather than a view: the title's own children are reached through its fields,
   * and its root is the view found under R.id.titleInclude.
   */
  @NonNull
  public final LayoutTitleBinding titleBinding;

  @NonNull
  public final CustomerTextView tvNotifyOpen;

  @NonNull
  public final AppCompatTextView tvNotifyTips;

  @NonNull
  public final CustomerTextView tvPoint;

  /**
   * Does no lookups of its own; bind is the path that checks every argument against null before
   * calling it.
   */
  public ActivityStudyTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull ConstraintLayout notifyLayout,
      @NonNull ShadowLayout notifyShadow, @NonNull LayoutTitleBinding titleBinding,
      @NonNull CustomerTextView tvNotifyOpen, @NonNull AppCompatTextView tvNotifyTips,
      @NonNull CustomerTextView tvPoint) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.notifyLayout = notifyLayout;
    this.notifyShadow = notifyShadow;
    this.titleBinding = titleBinding;
    this.tvNotifyOpen = tvNotifyOpen;
    this.tvNotifyTips = tvNotifyTips;
    this.tvPoint = tvPoint;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from the root it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so that layout params can be built from it, while
   * attachToRoot is always false there. The root is added by addView afterwards only when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityStudyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view whose lookup
    // returned null.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      ConstraintLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notifyShadow;
      ShadowLayout notifyShadow = ViewBindings.findChildViewById(rootView, id);
      if (notifyShadow == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutTitleBinding.bind never receives null.
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleInclude);

      id = R.id.tvNotifyOpen;
      CustomerTextView tvNotifyOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyOpen == null) {
        break missingId;
      }

      id = R.id.tvNotifyTips;
      AppCompatTextView tvNotifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTips == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      CustomerTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new ActivityStudyTipsBinding((ConstraintLayout) rootView, ivArrow, notifyLayout,
          notifyShadow, titleBinding, tvNotifyOpen, tvNotifyTips, tvPoint);
    }
    // getResourceName turns the int into a readable name for the message, e.g.
    // "com.velvavik.kittentalk:id/tvPoint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
