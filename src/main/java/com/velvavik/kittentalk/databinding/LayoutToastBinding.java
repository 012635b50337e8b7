/*
 * Binds the layout_toast resource to typed fields: a root ConstraintLayout, an image icon, a text
 * message and a nested ConstraintLayout called messageContentLayout. inflate builds the tree and
 * hands its root to bind. bind resolves the children in order and throws NullPointerException
 * naming the first absent one. The first two children use framework ids rather than ids from the
 * app's own R class.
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

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CustomerTextView message;

  @NonNull
  public final ConstraintLayout messageContentLayout;

  public LayoutToastBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull CustomerTextView message, @NonNull ConstraintLayout messageContentLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.messageContentLayout = messageContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached here; attachment, if requested, is done by addView so
    // that the returned root is this layout's own root.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // android.R.id.icon and android.R.id.message are platform ids, so if either is missing the
      // message reports a framework name such as "android:id/icon" rather than one from the app
      // package.
      id = android.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.message;
      CustomerTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageContentLayout;
      // This is a descendant ConstraintLayout separate from rootView. The search starts below the
      // root, so the root itself cannot satisfy this lookup.
      ConstraintLayout messageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      return new LayoutToastBinding((ConstraintLayout) rootView, icon, message,
          messageContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
