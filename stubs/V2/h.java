// Stands in for the value handed to a value callback.
package V2;

public class h {}
