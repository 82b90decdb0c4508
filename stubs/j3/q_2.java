// Stands in for the task type handed back by task sources.
package j3;

public class q_2 extends j_2 {}
