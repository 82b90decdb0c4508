// Stand-in for the pre-29 insets builder (androidx.core picks the platform path itself).
package insets;

public class InsetsBuilderBase extends InsetsBuilder {
    public InsetsBuilderBase(WindowInsetsWrapper insets) {
        super(insets);
    }
}
