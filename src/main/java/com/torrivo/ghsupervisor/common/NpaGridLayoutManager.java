/*
 * A RecyclerView grid layout manager that behaves like GridLayoutManager except that it reports no
 * support for predictive item animations. Each constructor passes its arguments unchanged to the
 * matching superclass constructor.
 */
package com.torrivo.ghsupervisor.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager that disables predictive item animations.
 */
public class NpaGridLayoutManager extends GridLayoutManager {

  public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * With only a span count, the grid defaults to vertical orientation, so spanCount is the number
   * of columns.
   */
  public NpaGridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  public NpaGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
    super(context, spanCount, orientation, reverseLayout);
  }

  /**
   * Disable predictive animations.
   */
  @Override
  public boolean supportsPredictiveItemAnimations() {
    // Returning false makes RecyclerView skip predictive animations for items entering or leaving
    // the grid.
    return false;
  }
}
