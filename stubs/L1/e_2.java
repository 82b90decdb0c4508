// Stands in for a list-update event.
package L1;

public class e_2 {}
