// Stand-in for the selection-criteria interface; nothing of it is called.
package selection;

public interface Criteria {
}
