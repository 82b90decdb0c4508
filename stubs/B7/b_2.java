// Stands in for an asymmetric key parameter.
package B7;

public class b_2 {}
