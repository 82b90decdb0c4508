// Stand-in for the key-parameters base; keeps the critical flag it is given.
package keys;

public class KeyParams {
    public final boolean critical;

    public KeyParams(boolean critical) {
        this.critical = critical;
    }
}
