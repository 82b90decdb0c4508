// Stand-in for a holder of a value and a result.
package core;

public class ResultHolder {
    public Object value;
    public Object result;

    public ResultHolder(Object value, Object result, int kind, boolean flag) {
        this.value = value;
        this.result = result;
    }
}
