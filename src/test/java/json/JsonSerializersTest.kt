package json

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class JsonSerializersTest {
    @Test
    fun elementsRoundTripThroughJson() {
        val obj = buildJsonObject {
            put("name", "a\"b"); put("n", 12); put("x", 1.5); put("ok", true); put("none", null as String?)
            putJsonArray("list") { add(JsonPrimitive(1)); add(buildJsonObject { put("k", "v") }) }
        }
        val text = Json.encodeToString(JsonObjectSerializer, obj)
        assertEquals("""{"name":"a\"b","n":12,"x":1.5,"ok":true,"none":null,"list":[1,{"k":"v"}]}""", text)
        assertEquals(obj, Json.decodeFromString(JsonObjectSerializer, text))

        for (p in listOf(JsonPrimitive("s"), JsonPrimitive(7L), JsonPrimitive(false), kotlinx.serialization.json.JsonNull))
            assertEquals(p, Json.decodeFromString(JsonPrimitiveSerializer, Json.encodeToString(JsonPrimitiveSerializer, p)))

        assertEquals("null", Json.encodeToString(JsonNullSerializer, JsonNull))
        assertSame(JsonNull, Json.decodeFromString(JsonNullSerializer, "null"))
    }

    @Test
    fun rejectsElementsOfTheWrongKind() {
        for ((s, text) in listOf(JsonPrimitiveSerializer to "{}", JsonPrimitiveSerializer to "[1]", JsonNullSerializer to "1"))
            try { Json.decodeFromString(s, text); throw AssertionError(text) } catch (_: SerializationException) {}
    }
}
