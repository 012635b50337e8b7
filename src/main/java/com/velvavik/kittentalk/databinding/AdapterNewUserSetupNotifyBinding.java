/*
 * Exposes the four child views of the adapter_new_user_setup_notify layout (an image, a
 * LinearLayout and two CustomerTextViews) as final fields beside the ConstraintLayout root.
 * Callers get an instance from inflate, which creates the view tree and then delegates to bind, or
 * from bind on an existing root. bind resolves each id in turn and either returns a fully
 * populated holder or throws a NullPointerException naming the first id it could not find.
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

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterNewUserSetupNotifyBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTips;

  /**
   * The generic lookup result is assigned to a LinearLayout variable in bind, so a view of another
   * class under this id throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final CustomerTextView tvNext;

  @NonNull
  public final CustomerTextView tvTips;

  public AdapterNewUserSetupNotifyBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageView ivTips,
                                          @NonNull LinearLayout openLayout,
                                          @NonNull CustomerTextView tvNext,
                                          @NonNull CustomerTextView tvTips) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.openLayout = openLayout;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewUserSetupNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container, the root's layout_ attributes have nothing to build layout parameters
    // from, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewUserSetupNotifyBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_new_user_setup_notify, parent, false);
    if (attachToParent) {
      // The root is added by hand after a detached inflate, so both attach cases share the same
      // bind path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewUserSetupNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id holds exactly the view that failed.
      id = R.id.ivTips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.openLayout;
      LinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.tvNext;
      CustomerTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTips;
      CustomerTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new AdapterNewUserSetupNotifyBinding((ConstraintLayout) rootView, ivTips, openLayout,
          tvNext, tvTips);
    }
    // Turns the numeric id into a readable name, such as com.velvavik.kittentalk:id/tvNext, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
