/*
 * Inflates or wraps the fragment_home_challenge layout and exposes its ConstraintLayout root, a
 * RecyclerView and a CustomerTextView as final fields. Both inflate overloads end in bind, which
 * looks up each child by id under the root and only then calls the constructor. A returned
 * instance therefore holds every view non-null, and a failed lookup throws before any binding
 * exists.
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

public final class FragmentHomeChallengeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityRecycler;

  @NonNull
  public final CustomerTextView tvTabChallengeTitle;

  public FragmentHomeChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityRecycler, @NonNull CustomerTextView tvTabChallengeTitle) {
    this.rootView = rootView;
    this.activityRecycler = activityRecycler;
    this.tvTabChallengeTitle = tvTabChallengeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching stays a separate step because inflating with attachToRoot true would return the
    // parent instead of the new root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_home_challenge, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or addView
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChallengeBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id keeps the last id tried, so when a lookup breaks out of this block, the code after it
    // names exactly that child.
    missingId: {
      id = R.id.activityRecycler;
      RecyclerView activityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityRecycler == null) {
        break missingId;
      }

      id = R.id.tvTabChallengeTitle;
      CustomerTextView tvTabChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabChallengeTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout. That
      // happens only after both lookups have passed.
      return new FragmentHomeChallengeBinding((ConstraintLayout) rootView, activityRecycler,
          tvTabChallengeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
