// Stands in for a future's attach-completer callback.
package c0;

public interface i_2 {
    Object E(h completer);
}
