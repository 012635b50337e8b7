/*
 * Binds the popup_common layout, with four CustomerTextView labels and two plain Views, into final
 * fields. inflate hands the inflated root to bind. bind resolves the six children in the order
 * hor, tvContent, tvLeft, tvRight, tvTitle, ver. It either returns the binding or throws
 * NullPointerException naming the first child that is absent.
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

public final class PopupCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name and the layout id differ: bind fills this from R.id.hor, so searching the
   * layout for horizontalLine finds nothing.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final CustomerTextView tvContent;

  @NonNull
  public final CustomerTextView tvLeft;

  @NonNull
  public final CustomerTextView tvRight;

  @NonNull
  public final CustomerTextView tvTitle;

  /**
   * Filled from R.id.ver. Like horizontalLine it is typed View, so the lookup accepts any view
   * class.
   */
  @NonNull
  public final View verticalLine;

  public PopupCommonBinding(@NonNull ConstraintLayout rootView, @NonNull View horizontalLine,
      @NonNull CustomerTextView tvContent, @NonNull CustomerTextView tvLeft,
      @NonNull CustomerTextView tvRight, @NonNull CustomerTextView tvTitle,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the root to parent itself, so
   * the binding's root is the layout and not the container. attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static PopupCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that lookup's id. For example, if
    // tvLeft is missing, tvRight, tvTitle and ver are never looked up.
    missingId: {
      id = R.id.hor;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomerTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      CustomerTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      CustomerTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ver;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views.
      return new PopupCommonBinding((ConstraintLayout) rootView, horizontalLine, tvContent, tvLeft,
          tvRight, tvTitle, verticalLine);
    }
    // Resolves the missing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
