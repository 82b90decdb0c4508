package core;

// Stand-in for a language tag formatter.
public class TagFormatter {
}
