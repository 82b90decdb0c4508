// Stand-in for the tagged action object; holds its target and kind.
package actions;

public class TaggedAction {
    public final Object target;
    public final int kind;

    public TaggedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
