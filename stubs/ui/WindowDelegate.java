// Stand-in for the AppCompat window delegate: the views and state the insets pass reads and writes.
package ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class WindowDelegate {
    public Context context;
    public View actionModeView;
    public ViewGroup subDecor;
    public View statusGuard;
    public Rect tempRect1;
    public Rect tempRect2;
    public boolean overlayActionMode;
}
