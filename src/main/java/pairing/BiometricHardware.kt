package pairing

/** The choices of the "allowedBiometricHw" setting, by their stored index. */
enum class BiometricHardware {
    /**
     * Settings store the position, so reordering entries changes saved choices.
     */
    ANY,
    STRONG,
    WEAK,
    DEVICE_CREDENTIAL;

    companion object {
        @JvmField
        val all: List<BiometricHardware> = entries
    }
}
