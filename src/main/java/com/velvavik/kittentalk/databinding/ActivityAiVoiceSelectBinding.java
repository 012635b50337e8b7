/*
 * Binds the views of one inflated layout to typed fields: inflate creates the view tree and hands
 * it to bind, which looks up each required child by id, binds the included title bar through its
 * own binding, and builds the holder, or throws naming the first id it could not find.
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

/**
 * Holds the views of activity_ai_voice_select: the included title bar and the voice list.
 */
public final class ActivityAiVoiceSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding titleInclude;

  @NonNull
  public final RecyclerView voiceRecycler;

  public ActivityAiVoiceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding titleInclude, @NonNull RecyclerView voiceRecycler) {
    this.rootView = rootView;
    this.titleInclude = titleInclude;
    this.voiceRecycler = voiceRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to the
    // next lines.
    View root = inflater.inflate(R.layout.activity_ai_voice_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiVoiceSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id still holds the missing view's id for the
    // message below.
    missingId: {
      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The included layout's root is bound as a binding of its own.
      LayoutTitleBinding binding_titleInclude = LayoutTitleBinding.bind(titleInclude);

      id = R.id.voiceRecycler;
      RecyclerView voiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityAiVoiceSelectBinding((ConstraintLayout) rootView, binding_titleInclude,
          voiceRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
