package connection

/** How a computer reaches the phone. */
enum class ConnectionType {
    /**
     * Each value gets its own server in the service.
     */
    TCP,
    BLUETOOTH
}
