/*
 * Binds the adapter_chat_scene_create layout: a ConstraintLayout root exposed both as rootView and
 * as container, plus required ivSceneCreate and tvSceneCreate children. inflate produces the view
 * tree and bind checks the two children by id, building the holder or throwing a
 * NullPointerException that names the first missing one.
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

public final class AdapterChatSceneCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivSceneCreate;

  @NonNull
  public final CustomerTextView tvSceneCreate;

  public AdapterChatSceneCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivSceneCreate,
      @NonNull CustomerTextView tvSceneCreate) {
    this.rootView = rootView;
    this.container = container;
    this.ivSceneCreate = ivSceneCreate;
    this.tvSceneCreate = tvSceneCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatSceneCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatSceneCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching disabled; attaching is done by hand below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_chat_scene_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatSceneCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Taken from the root itself by cast, since findChildViewById searches only below the root
      // and would not return the root even if it carries this id. The cast runs before any lookup,
      // so a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivSceneCreate;
      AppCompatImageView ivSceneCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneCreate == null) {
        break missingId;
      }

      id = R.id.tvSceneCreate;
      CustomerTextView tvSceneCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneCreate == null) {
        break missingId;
      }

      return new AdapterChatSceneCreateBinding((ConstraintLayout) rootView, container,
          ivSceneCreate, tvSceneCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
