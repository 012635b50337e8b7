/*
 * Holds typed references to the views of the adapter_vip_item layout, rooted at a
 * ConstraintLayout. inflate passes the inflated tree to bind. bind treats the root itself as
 * containerLayout and looks up four text views by id. The constructor therefore receives the same
 * root object twice, once as rootView and once as containerLayout.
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

public final class AdapterVipItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills it from the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CustomerTextView tvSale;

  @NonNull
  public final CustomerTextView tvVipDesc;

  @NonNull
  public final CustomerTextView tvVipDescExtra;

  @NonNull
  public final CustomerTextView tvVipName;

  public AdapterVipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull CustomerTextView tvSale,
      @NonNull CustomerTextView tvVipDesc, @NonNull CustomerTextView tvVipDescExtra,
      @NonNull CustomerTextView tvVipName) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvSale = tvSale;
    this.tvVipDesc = tvVipDesc;
    this.tvVipDescExtra = tvVipDescExtra;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller receives a detached root and adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params because attach is false; the next lines
    // add the view, and they need a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipItemBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first required view that is missing.
    int id;
    missingId: {
      // No id lookup is done for the container, so it can never be the view reported as missing.
      // This cast is done before any child is searched, so a root of another type fails with
      // ClassCastException before a missing child could be named.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Text views are checked in this order. If tvSale is present and tvVipDesc absent, the break
      // happens with id equal to R.id.tvVipDesc.
      id = R.id.tvSale;
      CustomerTextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      CustomerTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tvVipDescExtra;
      CustomerTextView tvVipDescExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDescExtra == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      CustomerTextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      return new AdapterVipItemBinding((ConstraintLayout) rootView, containerLayout, tvSale,
          tvVipDesc, tvVipDescExtra, tvVipName);
    }
    // The id is resolved to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
