/*
 * Binds the VIP purchase popup layout to typed references for the root plus 23 child views looked
 * up by id. The inflate overloads create the view tree from the layout resource and pass its root
 * to bind. bind resolves the children by id in alphabetical order of their names and constructs
 * the binding only when all are present. contentLayout is not looked up as a child: it is the root
 * view itself, so contentLayout and rootView always refer to the same object. The two Barrier
 * fields are stored alongside the visible views, because they are also children with ids.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.CustomerTextView;

public final class PopupVipBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child; changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivMonth;

  @NonNull
  public final AppCompatImageView ivQuarter;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatImageView ivVipDesc;

  @NonNull
  public final AppCompatImageView ivVipLabel;

  @NonNull
  public final AppCompatImageView ivYear;

  /**
   * leftBarrier and rightBarrier are ConstraintLayout Barrier helpers; they are required like any
   * other child, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final CustomerTextView tvMonth;

  @NonNull
  public final CustomerTextView tvMonthDesc;

  @NonNull
  public final CustomerTextView tvProtocolPrivacy;

  @NonNull
  public final CustomerTextView tvProtocolService;

  @NonNull
  public final CustomerTextView tvQuarter;

  @NonNull
  public final CustomerTextView tvQuarterDesc;

  @NonNull
  public final CustomerTextView tvVip;

  @NonNull
  public final CustomerTextView tvVipBuy;

  @NonNull
  public final CustomerTextView tvVipDesc;

  @NonNull
  public final CustomerTextView tvYear;

  @NonNull
  public final CustomerTextView tvYearDesc;

  /**
   * Only the reference is stored; this binding sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView vipRecycler;

  /**
   * Parameters follow the field order; bind passes the same root object for both the first and the
   * second argument.
   */
  public PopupVipBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivMonth, @NonNull AppCompatImageView ivQuarter,
      @NonNull AppCompatImageView ivTitle, @NonNull AppCompatImageView ivVipDesc,
      @NonNull AppCompatImageView ivVipLabel, @NonNull AppCompatImageView ivYear,
      @NonNull Barrier leftBarrier, @NonNull AppCompatImageView line,
      @NonNull LinearLayout protocolLayout, @NonNull Barrier rightBarrier,
      @NonNull CustomerTextView tvMonth, @NonNull CustomerTextView tvMonthDesc,
      @NonNull CustomerTextView tvProtocolPrivacy, @NonNull CustomerTextView tvProtocolService,
      @NonNull CustomerTextView tvQuarter, @NonNull CustomerTextView tvQuarterDesc,
      @NonNull CustomerTextView tvVip, @NonNull CustomerTextView tvVipBuy,
      @NonNull CustomerTextView tvVipDesc, @NonNull CustomerTextView tvYear,
      @NonNull CustomerTextView tvYearDesc, @NonNull RecyclerView vipRecycler) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivCheck = ivCheck;
    this.ivMonth = ivMonth;
    this.ivQuarter = ivQuarter;
    this.ivTitle = ivTitle;
    this.ivVipDesc = ivVipDesc;
    this.ivVipLabel = ivVipLabel;
    this.ivYear = ivYear;
    this.leftBarrier = leftBarrier;
    this.line = line;
    this.protocolLayout = protocolLayout;
    this.rightBarrier = rightBarrier;
    this.tvMonth = tvMonth;
    this.tvMonthDesc = tvMonthDesc;
    this.tvProtocolPrivacy = tvProtocolPrivacy;
    this.tvProtocolService = tvProtocolService;
    this.tvQuarter = tvQuarter;
    this.tvQuarterDesc = tvQuarterDesc;
    this.tvVip = tvVip;
    this.tvVipBuy = tvVipBuy;
    this.tvVipDesc = tvVipDesc;
    this.tvYear = tvYear;
    this.tvYearDesc = tvYearDesc;
    this.vipRecycler = vipRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root, which is also the object held in contentLayout.
    return rootView;
  }

  @NonNull
  public static PopupVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, which bind must
    // receive; with attachToRoot true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.popup_vip_buy, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipBuyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported. findChildViewById searches
      // only below rootView, so the root is taken directly instead.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivMonth;
      AppCompatImageView ivMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivMonth == null) {
        break missingId;
      }

      id = R.id.ivQuarter;
      AppCompatImageView ivQuarter = ViewBindings.findChildViewById(rootView, id);
      if (ivQuarter == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivVipDesc;
      AppCompatImageView ivVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDesc == null) {
        break missingId;
      }

      id = R.id.ivVipLabel;
      AppCompatImageView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }

      id = R.id.ivYear;
      AppCompatImageView ivYear = ViewBindings.findChildViewById(rootView, id);
      if (ivYear == null) {
        break missingId;
      }

      // A Barrier is itself a View child of the ConstraintLayout, so it is found with the same
      // lookup as the ordinary views.
      id = R.id.leftBarrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.line;
      AppCompatImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Example of ordering: if both protocolLayout and tvYear are absent, id is
      // R.id.protocolLayout at the break, and only that name appears in the message.
      id = R.id.protocolLayout;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      CustomerTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMonthDesc;
      CustomerTextView tvMonthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDesc == null) {
        break missingId;
      }

      id = R.id.tvProtocolPrivacy;
      CustomerTextView tvProtocolPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProtocolService;
      CustomerTextView tvProtocolService = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolService == null) {
        break missingId;
      }

      id = R.id.tvQuarter;
      CustomerTextView tvQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tvQuarterDesc;
      CustomerTextView tvQuarterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterDesc == null) {
        break missingId;
      }

      id = R.id.tvVip;
      CustomerTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvVipBuy;
      CustomerTextView tvVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBuy == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      CustomerTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tvYear;
      CustomerTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tvYearDesc;
      CustomerTextView tvYearDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDesc == null) {
        break missingId;
      }

      id = R.id.vipRecycler;
      // This is the last lookup; reaching the return below means all 23 children were found.
      RecyclerView vipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vipRecycler == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, which fills both
      // rootView and contentLayout.
      return new PopupVipBuyBinding((ConstraintLayout) rootView, contentLayout, ivCheck, ivMonth,
          ivQuarter, ivTitle, ivVipDesc, ivVipLabel, ivYear, leftBarrier, line, protocolLayout,
          rightBarrier, tvMonth, tvMonthDesc, tvProtocolPrivacy, tvProtocolService, tvQuarter,
          tvQuarterDesc, tvVip, tvVipBuy, tvVipDesc, tvYear, tvYearDesc, vipRecycler);
    }
    // Turns the numeric id into a readable name, e.g. "com.velvavik.kittentalk:id/tvVipBuy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
