/*
 * Binds the login screen: inflate builds R.layout.activity_login and hands its root to bind, which
 * resolves nine child views by id in a fixed order and wraps them, together with the root, in a
 * holder of final fields. If any lookup fails, bind throws instead of returning and names the view
 * by its resource name. Apart from those fields the binding keeps no state, and getRoot returns
 * the root view that bind was given.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final CustomerTextView tvLoginOther;

  @NonNull
  public final CustomerTextView tvLoginTitle;

  @NonNull
  public final CustomerTextView tvOneClickLogin;

  @NonNull
  public final CustomerTextView tvProtocolPrivacy;

  @NonNull
  public final CustomerTextView tvProtocolUser;

  /**
   * Assigns the references without any checks; the guarantee that none of them is null comes from
   * bind, which looks up every view before calling this.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView ivCheck, @NonNull LinearLayout protocolLayout,
      @NonNull Space space, @NonNull CustomerTextView tvLoginOther,
      @NonNull CustomerTextView tvLoginTitle, @NonNull CustomerTextView tvOneClickLogin,
      @NonNull CustomerTextView tvProtocolPrivacy, @NonNull CustomerTextView tvProtocolUser) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivCheck = ivCheck;
    this.protocolLayout = protocolLayout;
    this.space = space;
    this.tvLoginOther = tvLoginOther;
    this.tvLoginTitle = tvLoginTitle;
    this.tvOneClickLogin = tvOneClickLogin;
    this.tvProtocolPrivacy = tvProtocolPrivacy;
    this.tvProtocolUser = tvProtocolUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root rather than the parent; when
    // attachToParent is set, the root is then added by hand so that bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.bgView;
      // The first lookup that returns null ends the search, so if bgView and tvLoginTitle were
      // both absent, only bgView would be reported.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.protocolLayout;
      // The declared type drives the cast inside findChildViewById, so if protocolLayout were some
      // other class of view, this line would throw ClassCastException instead of taking the
      // missing-view path.
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvLoginOther;
      CustomerTextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      CustomerTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tvOneClickLogin;
      CustomerTextView tvOneClickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickLogin == null) {
        break missingId;
      }

      id = R.id.tvProtocolPrivacy;
      CustomerTextView tvProtocolPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProtocolUser;
      CustomerTextView tvProtocolUser = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolUser == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast throws ClassCastException otherwise,
      // even though every child was found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bgView, ivCheck, protocolLayout,
          space, tvLoginOther, tvLoginTitle, tvOneClickLogin, tvProtocolPrivacy, tvProtocolUser);
    }
    // Example message: "Missing required view with ID: com.velvavik.kittentalk:id/bgView".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding object is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
