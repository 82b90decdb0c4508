package viewstate;

// Stand-in for a view's starting state before an animation.
public class ViewState {
    public float alpha;
    public float translationY;
}
