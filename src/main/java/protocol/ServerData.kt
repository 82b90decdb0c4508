package protocol

import kotlinx.serialization.Serializable

/** What the computer tells about an unlock request: who asks, and from which program. */
@Serializable
class ServerData(@JvmField val user: String? = null, @JvmField val program: String? = null)
