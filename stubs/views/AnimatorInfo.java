package views;

// Stand-in for animation details.
public class AnimatorInfo {
}
