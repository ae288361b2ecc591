/*
 * Gson adapter that reads booleans leniently and writes them unchanged. Deserialising first
 * compares the element's text with empty, "null", "NULL", "false" and "true", so string forms map
 * to a Boolean without error. Other elements fall through to Gson's getAsBoolean. Serialising
 * wraps the value in a JsonPrimitive.
 */
package com.sf.leafnet.loguploader.json;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class BooleanDefault0Adapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

	@Override
	public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		// If getAsString throws, for example on a JSON object, the error is only logged and the
		// second try below decides the result.
		try {
			if(null == json.getAsString() || "".equals(json.getAsString()) ||
					"null".equals(json.getAsString()) || "NULL".equals(json.getAsString()) ||
					"false".equals(json.getAsString())) {//定义为boolean,如果返回0或空串则设置为false
				return false;
			} else if ("true".equals(json.getAsString())) {
				return true;
			}
		} catch(Exception e) {
			Log.e(BooleanDefault0Adapter.class.getSimpleName(), "BooleanDefault0Adapter # deserialize error:" + e);
		}
		try {
			return json.getAsBoolean();
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	@Override
	public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src);
	}

}
