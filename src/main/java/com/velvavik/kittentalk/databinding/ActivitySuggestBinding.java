/*
 * Gives typed access to the views of the activity_suggest layout: an edit field, three text views
 * and the shared title layout. inflate creates the tree from the layout resource and hands its
 * root to bind, which finds each child by ID, checks it for null and then builds the binding. A
 * missing child ends the search at once, and the exception names only that first ID. getRoot
 * returns the root that bind was given.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomEditText;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivitySuggestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText etSuggest;

  @NonNull
  public final LayoutTitleBinding titleBinding;

  @NonNull
  public final CustomerTextView tvDesc;

  @NonNull
  public final CustomerTextView tvSubmit;

  @NonNull
  public final CustomerTextView tvTitle;

  /**
   * Stores the references as given; callers outside bind must supply non-null views themselves.
   */
  public ActivitySuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText etSuggest, @NonNull LayoutTitleBinding titleBinding,
      @NonNull CustomerTextView tvDesc, @NonNull CustomerTextView tvSubmit,
      @NonNull CustomerTextView tvTitle) {
    this.rootView = rootView;
    this.etSuggest = etSuggest;
    this.titleBinding = titleBinding;
    this.tvDesc = tvDesc;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attaching happens by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order etSuggest, titleInclude, tvDesc, tvSubmit, tvTitle, so if both
    // etSuggest and tvTitle are absent the error reports etSuggest.
    missingId: {
      id = R.id.etSuggest;
      CustomEditText etSuggest = ViewBindings.findChildViewById(rootView, id);
      if (etSuggest == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The title view is converted into its own binding here, after it is known to exist.
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleInclude);

      id = R.id.tvDesc;
      CustomerTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      CustomerTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded; the root is cast to ConstraintLayout
      // and throws if the layout's root has another type.
      return new ActivitySuggestBinding((ConstraintLayout) rootView, etSuggest, titleBinding,
          tvDesc, tvSubmit, tvTitle);
    }
    // Reached only by a break, when id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
