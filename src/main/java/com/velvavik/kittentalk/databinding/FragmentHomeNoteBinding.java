/*
 * Wraps the fragment_home_note layout, exposing a MagicIndicator and a ViewPager2 under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves the two children by id
 * and builds the binding only when both exist; otherwise it throws with the missing child's
 * resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.velvavik.kittentalk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * MagicIndicator comes from the net.lucode.hackware library. Nothing in this class links it to
   * noteVp, so connecting the two is left to callers.
   */
  @NonNull
  public final MagicIndicator magicTab;

  @NonNull
  public final ViewPager2 noteVp;

  public FragmentHomeNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicTab, @NonNull ViewPager2 noteVp) {
    this.rootView = rootView;
    this.magicTab = magicTab;
    this.noteVp = noteVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_home_note, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNoteBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Checked before noteVp, so when both are missing the exception names magicTab.
      id = R.id.magicTab;
      MagicIndicator magicTab = ViewBindings.findChildViewById(rootView, id);
      if (magicTab == null) {
        break missingId;
      }

      id = R.id.noteVp;
      ViewPager2 noteVp = ViewBindings.findChildViewById(rootView, id);
      if (noteVp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentHomeNoteBinding((ConstraintLayout) rootView, magicTab, noteVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
