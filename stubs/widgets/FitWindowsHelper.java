// Stand-in for the fit-system-windows helper: the hidden method, looked up once.
package widgets;

import java.lang.reflect.Method;

public class FitWindowsHelper {
    public static boolean lookupDone;
    public static Method computeMethod;
}
