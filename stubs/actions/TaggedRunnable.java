// Stand-in for the posted analytics delivery task; holds what it is given (no service to deliver to).
package actions;

import android.os.Bundle;

public class TaggedRunnable implements Runnable {
    public final Object owner;
    public final String appId;
    public final String name;
    public final Bundle params;
    public final int kind;

    public TaggedRunnable(Object owner, String appId, String name, Bundle params, int kind) {
        this.owner = owner;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
