// Stands in for material's swipe-to-dismiss behavior: d is the swipe direction, listener hears of a dismissed view.
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public int d;
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    // only a view that this behavior is attached to can be swiped away
    public boolean r(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() == this;
    }
}
