/*
 * Binds the activity_point_shop layout: a user head image, a point icon and count, a product
 * RecyclerView, a background view, and four rule text views, plus the included title layout. The
 * inflate methods create the layout and pass its root to bind. bind resolves each child by id in a
 * fixed order and returns an instance whose fields are all set, or it throws with the name of the
 * first missing id.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class ActivityPointShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPoint;

  @NonNull
  public final ShapeableImageView ivUserHead;

  /**
   * The binding sets no adapter or layout manager on this list; it only exposes the view.
   */
  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final LayoutTitleBinding titleInclude;

  /**
   * This view is declared as a plain View, so any view type with this id passes the lookup in
   * bind.
   */
  @NonNull
  public final View topBgView;

  @NonNull
  public final CustomerTextView tvPoint;

  @NonNull
  public final CustomerTextView tvPointRule;

  @NonNull
  public final AppCompatTextView tvPointRule01;

  @NonNull
  public final AppCompatTextView tvPointRule02;

  @NonNull
  public final AppCompatTextView tvPointRule03;

  /**
   * Arguments are stored as given; bind is the path that ensures each one is a view found under
   * the root.
   */
  public ActivityPointShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPoint, @NonNull ShapeableImageView ivUserHead,
      @NonNull RecyclerView productRecycler, @NonNull LayoutTitleBinding titleInclude,
      @NonNull View topBgView, @NonNull CustomerTextView tvPoint,
      @NonNull CustomerTextView tvPointRule, @NonNull AppCompatTextView tvPointRule01,
      @NonNull AppCompatTextView tvPointRule02, @NonNull AppCompatTextView tvPointRule03) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.ivUserHead = ivUserHead;
    this.productRecycler = productRecycler;
    this.titleInclude = titleInclude;
    this.topBgView = topBgView;
    this.tvPoint = tvPoint;
    this.tvPointRule = tvPointRule;
    this.tvPointRule01 = tvPointRule01;
    this.tvPointRule02 = tvPointRule02;
    this.tvPointRule03 = tvPointRule03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root of the XML are not resolved against a
   * container, and the result is left unattached.
   */
  @NonNull
  public static ActivityPointShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets LayoutInflater build layout params for the root, but adding the root
    // happens only in the next step; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_point_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointShopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so at any break, id names exactly the view that
    // failed. For example, with ivPoint present and ivUserHead absent, the message reports
    // R.id.ivUserHead, and none of the later views are looked up.
    missingId: {
      id = R.id.ivPoint;
      // findChildViewById has a generic return type, so a view of the wrong class under this id
      // fails with ClassCastException at this assignment rather than through the missing-view
      // path.
      AppCompatImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ShapeableImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.productRecycler;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The root view of the include is handed to LayoutTitleBinding.bind, and the nested binding,
      // not the view, is what the instance stores.
      LayoutTitleBinding binding_titleInclude = LayoutTitleBinding.bind(titleInclude);

      id = R.id.topBgView;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      CustomerTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointRule;
      CustomerTextView tvPointRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRule == null) {
        break missingId;
      }

      id = R.id.tvPointRule01;
      AppCompatTextView tvPointRule01 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRule01 == null) {
        break missingId;
      }

      id = R.id.tvPointRule02;
      AppCompatTextView tvPointRule02 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRule02 == null) {
        break missingId;
      }

      id = R.id.tvPointRule03;
      AppCompatTextView tvPointRule03 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRule03 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ActivityPointShopBinding((ConstraintLayout) rootView, ivPoint, ivUserHead,
          productRecycler, binding_titleInclude, topBgView, tvPoint, tvPointRule, tvPointRule01,
          tvPointRule02, tvPointRule03);
    }
    // getResourceName turns the int id into its package, type and entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
