// Stand-in for a view's starting state before an animation.
package viewstate;

public class ViewState {
    public float alpha;
    public float translationY;
}
