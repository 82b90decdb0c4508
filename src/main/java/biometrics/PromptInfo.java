package biometrics;

/** What the biometric prompt shows and which authenticators it allows. */
public final class PromptInfo {
    public CharSequence title;
    public CharSequence description;
    public CharSequence negativeText;
    public int allowedAuthenticators;

    /**
     * Returns this same object, so later changes still reach it.
     */
    public PromptInfo build() {
        return this;
    }
}
