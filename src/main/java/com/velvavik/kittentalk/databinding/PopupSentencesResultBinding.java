/*
 * Gives typed access to the popup_sentences_result layout, whose root is a MaterialCardView rather
 * than a ConstraintLayout and holds a plain View and three CustomerTextView children. inflate
 * builds the tree, and bind resolves the four children by id, throwing if any is missing, before
 * constructing the binding with the card as root.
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

public final class PopupSentencesResultBinding implements ViewBinding {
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

  public PopupSentencesResultBinding(@NonNull MaterialCardView rootView, @NonNull View bgView,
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
  public static PopupSentencesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSentencesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_sentences_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSentencesResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      // Here the generic result is plain View, so any view class under bgView is accepted; only
      // the text views below impose a class.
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

      return new PopupSentencesResultBinding((MaterialCardView) rootView, bgView, tvLetGo, tvStudy,
          tvTips);
    }
    // Lookups run bgView, tvLetGo, tvStudy, tvTips; a tree missing both tvStudy and tvTips reports
    // only tvStudy, with a name ending in id/tvStudy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
