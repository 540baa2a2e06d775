package com.google.android.apps.education.bloom.app.common;

import android.arch.lifecycle.OnLifecycleEvent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import unnamed.EventSender;
import unnamed.Fragment;
import unnamed.FragmentActivity;
import unnamed.KeyboardOcclusionChanged;
import unnamed.LifecycleEvent;
import unnamed.LifecycleObserver;
import unnamed.LogUtil;
import unnamed.Logger;

/**
 * Monitors the dimensions of windows relative to displayable screen area and reports a difference
 * in the bottom area, e.g. to easily trigger callbacks when a keyboard becomes visible on the
 * screen.
 */
public final class KeyboardOcclusionMonitor
    implements ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {

  private final Fragment fragment;
  private final Logger logger = Logger.forEnclosingClass();

  /** Display frame captured when monitoring starts. */
  private Rect visibleFrame = new Rect();
  /** Height of the content view when not occluded. */
  private int displayHeight;
  /** Height of occluding object, if any. */
  private int occlusionHeight;
  /** View where the bottom occlusion will be monitored */
  public View contentView;

  /**
   * @param fragment used for computing bottom occlusion of the page and posting events; its
   *     lifecycle is observed to start and stop monitoring.
   */
  public KeyboardOcclusionMonitor(Fragment fragment) {
    this.fragment = fragment;
    // Registering here lets the fragment's resume and pause drive onResume and onPause, so
    // monitoring runs only while the fragment is resumed.
    fragment.getLifecycle().addObserver(this);
  }

  /**
   * Compute the difference between the display frame captured on resume and the current one of
   * the given view in the bottom region.
   */
  private int computeBottomOcclusion(View parentView) {
    // This local shadows the field on purpose: the field keeps the frame captured on resume as the
    // baseline and must not be overwritten here.
    final Rect visibleFrame = new Rect();
    parentView.getWindowVisibleDisplayFrame(visibleFrame);
    // Positive when the visible bottom has moved up. For example, a baseline bottom of 1920 and a
    // current bottom of 1200 give 720.
    return this.visibleFrame.bottom - visibleFrame.bottom;
  }

  @Override
  public void onGlobalLayout() {
    if (contentView != null) {
      int bottomOcclusion = computeBottomOcclusion(contentView);
      // An event is sent only when the height changes, so repeated layouts with the same occlusion
      // send nothing.
      if (bottomOcclusion != occlusionHeight) {
        LogUtil.log(
            logger.atFine(),
            "Bottom occlusion height changed %d -> %d",
            occlusionHeight,
            bottomOcclusion,
            "com/google/android/apps/education/bloom/app/common/KeyboardOcclusionMonitor",
            "onGlobalLayout",
            60,
            "KeyboardOcclusionMonitor.kt");
        // This is updated before sending, so the next layout compares against the value just
        // reported.
        occlusionHeight = bottomOcclusion;
        EventSender.send(new KeyboardOcclusionChanged(displayHeight, bottomOcclusion), fragment);
      }
    } else {
      LogUtil.log(
          logger.atFine(),
          "Cannot compute occlusion (no content found)",
          "com/google/android/apps/education/bloom/app/common/KeyboardOcclusionMonitor",
          "onGlobalLayout",
          64,
          "KeyboardOcclusionMonitor.kt");
    }
  }

  @OnLifecycleEvent(LifecycleEvent.ON_PAUSE)
  public void onPause() {
    if (contentView != null) {
      final ViewTreeObserver treeObserver = contentView.getViewTreeObserver();
      if (treeObserver != null) {
        treeObserver.removeOnGlobalLayoutListener(this);
      }
    }

    // Without a view, any later layout only logs and never computes occlusion.
    contentView = null;
  }

  @OnLifecycleEvent(LifecycleEvent.ON_RESUME)
  public void onResume() {
    final FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      final ViewGroup content = activity.findViewById(android.R.id.content);
      if (content != null) {
        final View rootView = content.getChildAt(0);
        if (rootView != null) {
          // Occlusion is measured against this frame, so anything already covering the bottom at
          // resume counts as zero.
          rootView.getWindowVisibleDisplayFrame(visibleFrame);
          displayHeight = visibleFrame.bottom - visibleFrame.top;

          ViewTreeObserver treeObserver = rootView.getViewTreeObserver();
          if (treeObserver != null) {
            treeObserver.addOnGlobalLayoutListener(this);
          }
          // This seeds the last-known height, so the first layout after resume reports only a real
          // change.
          occlusionHeight = computeBottomOcclusion(rootView);
          contentView = rootView;

          LogUtil.log(
              logger.atFine(),
              "Monitoring bottom occlusion changes.",
              "com/google/android/apps/education/bloom/app/common/KeyboardOcclusionMonitor",
              "startListeningGlobalLayoutChanges",
              81,
              "KeyboardOcclusionMonitor.kt");
        } else {
          LogUtil.log(
              logger.atSevere(),
              "Couldn't find the displayable area to monitor",
              "com/google/android/apps/education/bloom/app/common/KeyboardOcclusionMonitor",
              "startListeningGlobalLayoutChanges",
              85,
              "KeyboardOcclusionMonitor.kt");
          contentView = null;
        }
      }
    }
  }
}
