/*
 * Turns an HTTP body channel into an object by trying a list of ktor content converters, and
 * decides what to return when none of them produces a value. All converters share the one channel,
 * so a converter that reads part of it leaves less for those after it.
 */
package app.util

import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConvertException
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import java.nio.charset.Charset

/** ktor body conversion that stood in ComposableScreens.kt; unrelated to the screens, kept out of the build. */
object ComposableScreensBody {

    /**
     * Runs the converters in order until one yields a value or the body has been read;
     * falls back to the body itself, or to [NullBody] for nullable types.
     */
    suspend fun deserializeBody(
        converters: ArrayList<ContentConverter>,
        body: ByteReadChannel,
        typeInfo: TypeInfo,
        charset: Charset
    ): Any {
        // The flow calls the converters one at a time and lazily. No converter runs after the
        // first non-null result, or after one has left the body closed for reading.
        val result = converters.asFlow()
            .map { converter -> converter.deserialize(charset, typeInfo, body) }
            .firstOrNull { it != null || body.isClosedForRead }
        // A null result while the body is still readable means no converter took it, so the raw
        // channel itself is returned.
        if (result == null) {
            // For example, if two converters both return null and leave the body open, both run,
            // and this function then returns the channel itself.
            if (!body.isClosedForRead) {
                return body
            }
            // This point is reached only when the body was fully consumed and no converter
            // produced a value.
            val kotlinType = typeInfo.kotlinType
            // A type without Kotlin type information counts as non-nullable. In that case a fully
            // read body with no value throws.
            if (kotlinType == null || !kotlinType.isMarkedNullable) {
                // The message includes typeInfo's string form, and no cause is attached.
                throw ContentConvertException("No suitable converter found for $typeInfo", null)
            }
            // NullBody is returned in place of null because the function's return type, Any,
            // cannot hold null.
            return NullBody
        }
        // A non-null result is returned as is, even if the converter also closed the body while
        // reading it.
        return result
    }
}
