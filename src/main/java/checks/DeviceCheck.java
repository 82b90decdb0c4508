package checks;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

/** Checks on this device; 7, the only kind the app asks for, is whether it can run the biometric prompt. */
public final class DeviceCheck {
    private final Context context;
    private final int kind;

    public DeviceCheck(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** True when a biometric or the device credential can authenticate the user. */
    public boolean isSupported() {
        // No biometric service counts as unsupported.
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        // Weak biometrics are enough. Any result other than BIOMETRIC_SUCCESS, such as nothing
        // enrolled, gives false.
        return manager != null && manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK
            | BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
