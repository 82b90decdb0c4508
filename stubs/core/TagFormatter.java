// Stand-in for a language tag formatter.
package core;

public class TagFormatter {
}
