/*
 * Inflates or wraps the fragment_home_chat layout, exposing a RecyclerView, a SmartRefreshLayout
 * from the scwang library and a CustomerTextView under a ConstraintLayout root. Calls flow from
 * inflate to bind to the constructor. bind checks the three ids in field order and either returns
 * a fully populated binding or throws NullPointerException naming the first absent one.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sceneRecycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CustomerTextView tvTabChatTitle;

  public FragmentHomeChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sceneRecycler, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull CustomerTextView tvTabChatTitle) {
    this.rootView = rootView;
    this.sceneRecycler = sceneRecycler;
    this.smartRefresh = smartRefresh;
    this.tvTabChatTitle = tvTabChatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true would return the parent rather than the
    // new root, and bind must receive the root.
    View root = inflater.inflate(R.layout.fragment_home_chat, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view keeps the layout parameters
      // built from that parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChatBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.sceneRecycler;
      // findChildViewById searches below rootView, not rootView itself, so each id must belong to
      // a descendant.
      RecyclerView sceneRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sceneRecycler == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvTabChatTitle;
      CustomerTextView tvTabChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabChatTitle == null) {
        break missingId;
      }

      return new FragmentHomeChatBinding((ConstraintLayout) rootView, sceneRecycler, smartRefresh,
          tvTabChatTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
