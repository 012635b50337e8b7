/*
 * Binds the adapter_chat_item_start_scene layout: a ConstraintLayout root with four required
 * children, centerLine and three CustomerTextView fields. Both inflate overloads route through
 * bind, which checks the children one at a time in declaration order and returns a holder only if
 * every lookup succeeds; otherwise it throws naming the first absent id.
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
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterChatItemStartSceneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final CustomerTextView tvAiRole;

  @NonNull
  public final CustomerTextView tvMeRole;

  @NonNull
  public final CustomerTextView tvSceneDesc;

  public AdapterChatItemStartSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerLine, @NonNull CustomerTextView tvAiRole,
      @NonNull CustomerTextView tvMeRole, @NonNull CustomerTextView tvSceneDesc) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.tvAiRole = tvAiRole;
    this.tvMeRole = tvMeRole;
    this.tvSceneDesc = tvSceneDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatItemStartSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatItemStartSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chat_item_start_scene, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatItemStartSceneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order matters for error reporting: if both tvMeRole and tvSceneDesc are missing, only
    // tvMeRole is named, since the block is left at the first failure.
    missingId: {
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.tvAiRole;
      CustomerTextView tvAiRole = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRole == null) {
        break missingId;
      }

      id = R.id.tvMeRole;
      CustomerTextView tvMeRole = ViewBindings.findChildViewById(rootView, id);
      if (tvMeRole == null) {
        break missingId;
      }

      id = R.id.tvSceneDesc;
      CustomerTextView tvSceneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneDesc == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root cast still requires a ConstraintLayout root.
      return new AdapterChatItemStartSceneBinding((ConstraintLayout) rootView, centerLine, tvAiRole,
          tvMeRole, tvSceneDesc);
    }
    // Resolves the id stored at the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
