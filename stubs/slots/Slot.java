// Stand-in for a slot that receives one value.
package slots;

public class Slot {
    public Object value;
    public boolean set;

    public void set(Object value) {
        this.value = value;
        this.set = true;
    }
}
