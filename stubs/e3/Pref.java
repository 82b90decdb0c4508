// Stands in for one stored analytics preference (a number, flag or text).
package e3;

public class Pref {
    private Object v;

    public long a() {
        return v == null ? 0L : (Long) v;
    }

    public void a(boolean flag) {
        v = flag;
    }

    public boolean b() {
        return Boolean.TRUE.equals(v);
    }

    public void b(long number) {
        v = number;
    }

    public String k() {
        return (String) v;
    }

    public void l(String text) {
        v = text;
    }
}
