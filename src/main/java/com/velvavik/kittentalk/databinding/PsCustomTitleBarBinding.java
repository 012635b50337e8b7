/*
 * Holds typed references to the views of a title bar layout: arrow, delete and back icons, an
 * album background and click area, cancel text, a marquee title, the bar itself, a divider line
 * and a status bar view. bind looks up each one by resource ID under a given root and builds an
 * instance only when all ten are found. The constructor just stores them, and getRoot returns the
 * root the lookups ran against.
 */
package com.velvavik.kittentalk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MarqueeTextView;
import com.velvavik.kittentalk.R;

public final class PsCustomTitleBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout albumBg;

  @NonNull
  public final View albumClick;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View titleBarLine;

  @NonNull
  public final View topStatusBar;

  public PsCustomTitleBarBinding(@NonNull View rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView deleteIcon, @NonNull ImageView backIcon,
      @NonNull RelativeLayout albumBg, @NonNull View albumClick, @NonNull TextView cancelText,
      @NonNull MarqueeTextView titleText, @NonNull RelativeLayout titleBar,
      @NonNull View titleBarLine, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.deleteIcon = deleteIcon;
    this.backIcon = backIcon;
    this.albumBg = albumBg;
    this.albumClick = albumClick;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.titleBarLine = titleBarLine;
    this.topStatusBar = topStatusBar;
  }

  /**
   * Returns the root passed to bind, not one of the looked-up children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and stop at the first absent child; id always holds the ID last
   * tried, so the error names exactly the view that could not be found.
   */
  @NonNull
  public static PsCustomTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor call and falls through to the error path after the block, so
    // reaching the return means every lookup gave a non-null view.
    missingId: {
      id = R.id.ps_iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ps_iv_left_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_bg;
      RelativeLayout albumBg = ViewBindings.findChildViewById(rootView, id);
      if (albumBg == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_click;
      View albumClick = ViewBindings.findChildViewById(rootView, id);
      if (albumClick == null) {
        break missingId;
      }

      id = R.id.ps_tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.ps_tv_title;
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_line;
      View titleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLine == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      return new PsCustomTitleBarBinding(rootView, arrowIcon, deleteIcon, backIcon, albumBg,
          albumClick, cancelText, titleText, titleBar, titleBarLine, topStatusBar);
    }
    // getResourceName turns the numeric ID into its resource name for the message; a missing view
    // is reported by throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
