// Stand-in for the API 30 insets builder (androidx.core picks the platform path itself).
package insets;

public class InsetsBuilderApi30 extends InsetsBuilder {
    public InsetsBuilderApi30(WindowInsetsWrapper insets) {
        super(insets);
    }
}
