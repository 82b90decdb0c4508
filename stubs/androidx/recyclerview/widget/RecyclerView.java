// Stands in for the list view: a3 is its item animator, d its scrap of detached holders.
package androidx.recyclerview.widget;

import java.util.ArrayList;

public class RecyclerView {
    public Object a3 = new e1.i_2();
    public final Scrap d = new Scrap();
    public int animationRuns;

    public static class Scrap extends ArrayList<e1.W_2> {
        public void j(e1.W_2 holder) {
            remove(holder);
        }
    }

    // keeps the holder's view with the list while it animates; the stand-in has no child views
    public void f(e1.W_2 holder) {}

    // asks for the queued animations to run
    public void T() {
        animationRuns++;
    }
}
