// Stands in for the provided dependency.
package V3;

public class j_2 {}
