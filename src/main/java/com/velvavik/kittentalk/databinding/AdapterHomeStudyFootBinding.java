/*
 * Binds the adapter_home_study_foot layout, a ConstraintLayout root containing one image view.
 * inflate creates the tree and attaches it if asked. bind then resolves the image and returns it
 * with the root, throwing a NullPointerException if the image is not found.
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

public final class AdapterHomeStudyFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the layout id icon; the field name differs from the id.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  public AdapterHomeStudyFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeStudyFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflater has no container to derive the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeStudyFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_study_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeStudyFootBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the view id reported in the exception.
    int id;
    // If the layout lacks an icon view, this check jumps to the throw, and the message ends with
    // com.velvavik.kittentalk:id/icon.
    missingId: {
      id = R.id.icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new AdapterHomeStudyFootBinding((ConstraintLayout) rootView, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
