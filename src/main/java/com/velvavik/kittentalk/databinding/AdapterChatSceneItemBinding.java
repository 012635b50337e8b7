/*
 * Binds the adapter_chat_scene_item layout: a ConstraintLayout root with eight required children,
 * two LinearLayout containers, an image view, and five text views of two classes. inflate builds
 * the tree and bind resolves each child by id in a fixed order, returning the holder only when all
 * eight are found. The first absent child ends the lookups and is reported by resource name in a
 * NullPointerException, so at most one missing id is named per failure.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class AdapterChatSceneItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aiRoleLayout;

  /**
   * Declared and looked up as a CustomerTextView, not an image view; the layout view with this id
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomerTextView ivRoleAi;

  @NonNull
  public final AppCompatImageView ivSceneEmoji;

  @NonNull
  public final LinearLayout meRoleLayout;

  @NonNull
  public final AppCompatTextView tvRoleAiName;

  @NonNull
  public final AppCompatTextView tvRoleMeName;

  @NonNull
  public final AppCompatTextView tvSceneCreate;

  @NonNull
  public final CustomerTextView tvSceneName;

  /**
   * Stores the nine references without checks; use bind or inflate to get an instance whose views
   * are known to exist.
   */
  public AdapterChatSceneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aiRoleLayout, @NonNull CustomerTextView ivRoleAi,
      @NonNull AppCompatImageView ivSceneEmoji, @NonNull LinearLayout meRoleLayout,
      @NonNull AppCompatTextView tvRoleAiName, @NonNull AppCompatTextView tvRoleMeName,
      @NonNull AppCompatTextView tvSceneCreate, @NonNull CustomerTextView tvSceneName) {
    this.rootView = rootView;
    this.aiRoleLayout = aiRoleLayout;
    this.ivRoleAi = ivRoleAi;
    this.ivSceneEmoji = ivSceneEmoji;
    this.meRoleLayout = meRoleLayout;
    this.tvRoleAiName = tvRoleAiName;
    this.tvRoleMeName = tvRoleMeName;
    this.tvSceneCreate = tvSceneCreate;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without layout params from a container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is still passed so layout params match it,
    // and addView below attaches only on request, needing a non-null parent.
    View root = inflater.inflate(R.layout.adapter_chat_scene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatSceneItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: if only tvRoleMeName is absent, five lookups succeed, id becomes R.id.tvRoleMeName,
    // the break skips tvSceneCreate and tvSceneName, and the message ends with id/tvRoleMeName.
    missingId: {
      id = R.id.aiRoleLayout;
      LinearLayout aiRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiRoleLayout == null) {
        break missingId;
      }

      id = R.id.ivRoleAi;
      CustomerTextView ivRoleAi = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleAi == null) {
        break missingId;
      }

      id = R.id.ivSceneEmoji;
      AppCompatImageView ivSceneEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneEmoji == null) {
        break missingId;
      }

      id = R.id.meRoleLayout;
      LinearLayout meRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (meRoleLayout == null) {
        break missingId;
      }

      id = R.id.tvRoleAiName;
      AppCompatTextView tvRoleAiName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleAiName == null) {
        break missingId;
      }

      id = R.id.tvRoleMeName;
      AppCompatTextView tvRoleMeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleMeName == null) {
        break missingId;
      }

      id = R.id.tvSceneCreate;
      AppCompatTextView tvSceneCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneCreate == null) {
        break missingId;
      }

      id = R.id.tvSceneName;
      CustomerTextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; otherwise ClassCastException is thrown after
      // all eight lookups.
      return new AdapterChatSceneItemBinding((ConstraintLayout) rootView, aiRoleLayout, ivRoleAi,
          ivSceneEmoji, meRoleLayout, tvRoleAiName, tvRoleMeName, tvSceneCreate, tvSceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
