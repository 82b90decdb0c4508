// Stand-in for animation details.
package views;

public class AnimatorInfo {
}
