/*
 * Gson adapter that reads a String, mapping empty, "null" and "NULL" text to an empty string, and
 * writes values as plain JsonPrimitives. Because the check runs on text, a real value of "null"
 * cannot come through; numbers and booleans arrive as their text, so 7 becomes "7".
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

public class StringDefault0Adapter implements JsonSerializer<String>, JsonDeserializer<String> {

	@Override
	public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		try {
			if(null == json.getAsString() || "".equals(json.getAsString()) ||
					"null".equals(json.getAsString()) || "NULL".equals(json.getAsString())) {//定义为String,如果返回""或null,则设置为空串
				return "";
			}
		} catch(Exception e) {
			Log.e(StringDefault0Adapter.class.getSimpleName(), "StringDefault0Adapter # deserialize error:" + e);
		}
		try {
			// Returns the element's text unchanged, without trimming, so " a " keeps its spaces.
			return json.getAsString();
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	@Override
	public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src);
	}

}
