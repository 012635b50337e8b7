/*
 * Binds the activity_web layout, whose top view is itself a WebView, to a back image view and that
 * WebView. inflate creates the tree and passes it to bind, which requires ivBack below the root
 * and otherwise throws a NullPointerException naming the missing id.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Same object as rootView, filled from the same cast of the root.
   */
  @NonNull
  public final WebView webView;

  public ActivityWebBinding(@NonNull WebView rootView, @NonNull AppCompatImageView ivBack,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the WebView itself reaches bind. addView attaches it
    // afterwards when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the lookup runs before the root is cast, so a missing ivBack is reported before the
      // root's type is ever checked.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      WebView webView = (WebView) rootView;

      return new ActivityWebBinding((WebView) rootView, ivBack, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
