// Stand-in for the consent module and its providers.
package consent;

public class ConsentController {
    public Object main;
    public Object stateHolder;
    public Object cacheProvider;
    public Object chainFactory;
    public Object executorProvider;
    public Object loaderProvider;
}
