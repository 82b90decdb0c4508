// Stands in for the list item animator: queues removals (h) and additions (i), starts moves.
package e1;

import java.util.ArrayList;

public class i_2 {
    public final ArrayList<W_2> h = new ArrayList<>();
    public final ArrayList<W_2> i = new ArrayList<>();

    // a move starts with the view drawn at its old place; no distance, nothing to animate
    public boolean g(W_2 holder, int fromX, int fromY, int toX, int toY) {
        if (fromX == toX && fromY == toY) {
            return false;
        }
        holder.a.setTranslationX(fromX - toX);
        holder.a.setTranslationY(fromY - toY);
        return true;
    }

    // drops any animation already queued for the holder
    public void l(W_2 holder) {
        h.remove(holder);
        i.remove(holder);
    }
}
