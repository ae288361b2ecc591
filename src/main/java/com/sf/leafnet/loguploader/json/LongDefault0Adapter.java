/*
 * Gson adapter that reads a Long, returning 0 for empty, "null" or "NULL" text, and writes values
 * as plain JsonPrimitives. Anything else goes to getAsLong, so "42" yields 42.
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

public class LongDefault0Adapter implements JsonSerializer<Long>, JsonDeserializer<Long> {

	@Override
	public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		try {
			if(null == json.getAsString() || "".equals(json.getAsString()) ||
					"null".equals(json.getAsString()) || "NULL".equals(json.getAsString())) {//定义为Long,如果返回""或null,则设置为0
				return Long.valueOf(0);
			}
		} catch(Exception e) {
			Log.e(LongDefault0Adapter.class.getSimpleName(), "LongDefault0Adapter # deserialize error:" + e);
		}
		try {
			// A quoted value that is not a whole number, such as "3.5", fails parsing and surfaces
			// as JsonSyntaxException.
			return json.getAsLong();
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	@Override
	public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src);
	}

}
