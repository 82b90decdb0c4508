package serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** JSON as the computer sends it; unknown keys are passed over. */
class JsonCodec(private val json: Json) {
    /**
     * Malformed text or a mistyped value throws; extra keys are skipped, not rejected.
     */
    fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, text)

    companion object {
        @JvmField
        val shared = JsonCodec(Json { ignoreUnknownKeys = true })
    }
}
