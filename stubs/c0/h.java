// Stands in for a future's completer.
package c0;

public class h {}
