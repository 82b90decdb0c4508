// Stands in for the analytics monitor component.
package e3;

public class b0_2 extends N0.l {}
