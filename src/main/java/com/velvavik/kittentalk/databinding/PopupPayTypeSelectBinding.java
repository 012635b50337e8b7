/*
 * Gives typed access to the popup_pay_type_select layout: a ConstraintLayout root holding a
 * RecyclerView and two CustomerTextView children. inflate builds the tree from the layout
 * resource, and bind resolves the three children by id and fails as a whole if any is absent, so a
 * binding returned by bind or inflate holds no null field.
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
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupPayTypeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView payTypeRecycler;

  @NonNull
  public final CustomerTextView tvPay;

  @NonNull
  public final CustomerTextView tvTitle;

  public PopupPayTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView payTypeRecycler, @NonNull CustomerTextView tvPay,
      @NonNull CustomerTextView tvTitle) {
    this.rootView = rootView;
    this.payTypeRecycler = payTypeRecycler;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from its XML attributes; adding it to a
    // container later falls back to that container's default params unless params are given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_pay_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payTypeRecycler;
      // findChildViewById is generic, so assigning its result casts it to RecyclerView; a view of
      // another class under this id throws ClassCastException here.
      RecyclerView payTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRecycler == null) {
        break missingId;
      }

      id = R.id.tvPay;
      CustomerTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupPayTypeSelectBinding((ConstraintLayout) rootView, payTypeRecycler, tvPay,
          tvTitle);
    }
    // For example, a tree missing only tvPay breaks out after the second lookup and reports a name
    // ending in id/tvPay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
