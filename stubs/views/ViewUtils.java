// Stand-in for the helper that puts a view into a state.
package views;

import android.view.View;
import viewstate.ViewState;

public final class ViewUtils {
    public static void apply(View view, ViewState state) {
        view.setAlpha(state.alpha);
        view.setTranslationY(state.translationY);
    }
}
