package consent;

// Stand-in for a loaded consent form.
public class FormHolder {
    public final Object form;
    public boolean preloaded;

    public FormHolder(Object form) {
        this.form = form;
    }
}
