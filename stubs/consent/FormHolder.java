// Stand-in for a loaded consent form.
package consent;

public class FormHolder {
    public final Object form;
    public boolean preloaded;

    public FormHolder(Object form) {
        this.form = form;
    }
}
