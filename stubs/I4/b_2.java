// Stands in for the crash reporter's app settings.
package I4;

public class b_2 {}
