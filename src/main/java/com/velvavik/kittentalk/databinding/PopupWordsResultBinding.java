/*
 * Holds typed references into the words-result popup, whose root is a MaterialCardView containing
 * a background view and three text views. inflate builds the layout and passes it to bind. bind
 * finds each child by id in a fixed order and throws on the first one that is absent. Callers that
 * already have the view can call bind directly without inflating.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupWordsResultBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final CustomerTextView tvLetGo;

  @NonNull
  public final CustomerTextView tvStudy;

  @NonNull
  public final CustomerTextView tvTips;

  public PopupWordsResultBinding(@NonNull MaterialCardView rootView, @NonNull View bgView,
      @NonNull CustomerTextView tvLetGo, @NonNull CustomerTextView tvStudy,
      @NonNull CustomerTextView tvTips) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.tvLetGo = tvLetGo;
    this.tvStudy = tvStudy;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWordsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching; the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWordsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params; it is
    // added to parent only when attachToParent is set, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_words_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWordsResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the missing id ready for the error
    // message; bgView is checked first, so it is the one named if every child is missing.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tvLetGo;
      CustomerTextView tvLetGo = ViewBindings.findChildViewById(rootView, id);
      if (tvLetGo == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      CustomerTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tvTips;
      CustomerTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException.
      return new PopupWordsResultBinding((MaterialCardView) rootView, bgView, tvLetGo, tvStudy,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
