// Stand-in for the API 29 insets builder (androidx.core picks the platform path itself).
package insets;

public class InsetsBuilderApi29 extends InsetsBuilder {
    public InsetsBuilderApi29(WindowInsetsWrapper insets) {
        super(insets);
    }
}
