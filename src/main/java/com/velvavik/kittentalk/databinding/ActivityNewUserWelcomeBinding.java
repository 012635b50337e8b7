/*
 * Binds the new-user welcome screen: inflate builds R.layout.activity_new_user_welcome and passes
 * its root to bind, which finds five child views by id, in order, and returns a binding of final
 * fields only if each one exists; otherwise it throws, naming the first absent view. getRoot
 * returns the root that bind received.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivityNewUserWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final AppCompatImageView ivTutu;

  @NonNull
  public final View topBg;

  @NonNull
  public final CustomerTextView tvStart;

  @NonNull
  public final CustomerTextView tvWelcome;

  /**
   * Assigns the references without any checks; bind is what guarantees that they are non-null.
   */
  public ActivityNewUserWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowView, @NonNull AppCompatImageView ivTutu,
      @NonNull View topBg, @NonNull CustomerTextView tvStart, @NonNull CustomerTextView tvWelcome) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.ivTutu = ivTutu;
    this.topBg = topBg;
    this.tvStart = tvStart;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root; attaching
    // is done afterwards by hand, so bind still gets that root and not the parent.
    View root = inflater.inflate(R.layout.activity_new_user_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserWelcomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.arrowView;
      // The first null stops the lookups: if arrowView and tvWelcome were both missing, only
      // arrowView would appear in the error.
      AppCompatImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.ivTutu;
      AppCompatImageView ivTutu = ViewBindings.findChildViewById(rootView, id);
      if (ivTutu == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvStart;
      CustomerTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      CustomerTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new ActivityNewUserWelcomeBinding((ConstraintLayout) rootView, arrowView, ivTutu, topBg,
          tvStart, tvWelcome);
    }
    // Example: "Missing required view with ID: com.velvavik.kittentalk:id/tvStart".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception ensures that no binding is returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
