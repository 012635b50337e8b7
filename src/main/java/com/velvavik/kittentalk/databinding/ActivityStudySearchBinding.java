/*
 * Binds the activity_study_search layout: a search field, a search icon, a cancel text, a nested
 * ConstraintLayout, an AppStateLayout and a RecyclerView. inflate creates the tree and passes its
 * root to bind. bind resolves the six required children in a fixed order and throws a
 * NullPointerException naming the first one missing. Unlike the other screens, this one has no
 * included title.
 */
package com.velvavik.kittentalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvavik.kittentalk.R;
import com.velvavik.kittentalk.view.AppStateLayout;
import com.velvavik.kittentalk.view.CustomEditText;
import com.velvavik.kittentalk.view.CustomerTextView;

/**
 * 学习搜索界面
 */
public final class ActivityStudySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final AppStateLayout stateLayout;

  @NonNull
  public final RecyclerView studyRecycler;

  @NonNull
  public final CustomerTextView tvCancel;

  public ActivityStudySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText etSearch, @NonNull AppCompatImageView ivSearch,
      @NonNull ConstraintLayout searchLayout, @NonNull AppStateLayout stateLayout,
      @NonNull RecyclerView studyRecycler, @NonNull CustomerTextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.searchLayout = searchLayout;
    this.stateLayout = stateLayout;
    this.studyRecycler = studyRecycler;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached, then added by hand only when attachToParent is true; that case needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityStudySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to the declared type on assignment. A view with the right id but
   * the wrong class, for example a plain EditText under etSearch, causes a ClassCastException, not
   * the missing-view exception. Lookup stops at the first null; if both ivSearch and tvCancel are
   * absent, only ivSearch is named.
   */
  @NonNull
  public static ActivityStudySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      AppStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.studyRecycler;
      RecyclerView studyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (studyRecycler == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CustomerTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast fails after all children were
      // found.
      return new ActivityStudySearchBinding((ConstraintLayout) rootView, etSearch, ivSearch,
          searchLayout, stateLayout, studyRecycler, tvCancel);
    }
    // getResourceName turns the id left over from the failed step into a package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
