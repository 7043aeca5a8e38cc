package json

import org.json.JSONObject

/** Request bodies built as JSON objects. */
object JsonParams {

    /** A JSON object of one field. */
    @JvmStatic
    fun of(key: String, value: Any?): JSONObject = JSONObject().put(key, value)
}
