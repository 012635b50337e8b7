/*
 * Binds the new-user setup screen: a fragment container, an image, a RoundedProgressBar, a
 * ViewPager2, two text views and an included title block held as a nested LayoutTitleBinding.
 * inflate builds R.layout.activity_new_user_setup and passes its root to bind, which looks up each
 * child by id in order and returns a binding only if all of them exist; otherwise it throws,
 * naming the first missing one. Fields are final, and getRoot returns the root that bind was
 * given.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;
import com.velvavik.kittentalk.view.RoundedProgressBar;

public final class ActivityNewUserSetupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView firstScheduleContainerView;

  @NonNull
  public final AppCompatImageView ivTutu;

  @NonNull
  public final RoundedProgressBar progress;

  @NonNull
  public final ViewPager2 setUpVp;

  @NonNull
  public final LayoutTitleBinding titleInclude;

  @NonNull
  public final CustomerTextView tvCurrentTips;

  @NonNull
  public final CustomerTextView tvNext;

  /**
   * Only stores the given references; the presence checks happen in bind before it calls this.
   */
  public ActivityNewUserSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView firstScheduleContainerView,
      @NonNull AppCompatImageView ivTutu, @NonNull RoundedProgressBar progress,
      @NonNull ViewPager2 setUpVp, @NonNull LayoutTitleBinding titleInclude,
      @NonNull CustomerTextView tvCurrentTips, @NonNull CustomerTextView tvNext) {
    this.rootView = rootView;
    this.firstScheduleContainerView = firstScheduleContainerView;
    this.ivTutu = ivTutu;
    this.progress = progress;
    this.setUpVp = setUpVp;
    this.titleInclude = titleInclude;
    this.tvCurrentTips = tvCurrentTips;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that the inflater returns the inflated root rather
    // than the parent; the root is then added manually, and bind receives it.
    View root = inflater.inflate(R.layout.activity_new_user_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserSetupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.firstScheduleContainerView;
      FragmentContainerView firstScheduleContainerView = ViewBindings.findChildViewById(rootView, id);
      if (firstScheduleContainerView == null) {
        break missingId;
      }

      id = R.id.ivTutu;
      AppCompatImageView ivTutu = ViewBindings.findChildViewById(rootView, id);
      if (ivTutu == null) {
        break missingId;
      }

      id = R.id.progress;
      // Because the declared type sets the cast, a view with this id that is not a
      // RoundedProgressBar throws ClassCastException rather than being reported as missing.
      RoundedProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.setUpVp;
      ViewPager2 setUpVp = ViewBindings.findChildViewById(rootView, id);
      if (setUpVp == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Only the include's root is checked for presence; any exception from
      // LayoutTitleBinding.bind propagates before tvCurrentTips and tvNext are looked up.
      LayoutTitleBinding binding_titleInclude = LayoutTitleBinding.bind(titleInclude);

      id = R.id.tvCurrentTips;
      CustomerTextView tvCurrentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTips == null) {
        break missingId;
      }

      id = R.id.tvNext;
      CustomerTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout at the top of the layout; any other class
      // throws ClassCastException here.
      return new ActivityNewUserSetupBinding((ConstraintLayout) rootView,
          firstScheduleContainerView, ivTutu, progress, setUpVp, binding_titleInclude, tvCurrentTips,
          tvNext);
    }
    // Example: when the pager is absent, the message is "Missing required view with ID:
    // com.velvavik.kittentalk:id/setUpVp".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by exception, so bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
