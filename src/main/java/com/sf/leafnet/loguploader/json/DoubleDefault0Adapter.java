/*
 * Gson adapter that reads a Double, turning empty, "null" or "NULL" text into 0.0 instead of
 * failing, and writes values as plain JsonPrimitives. Other elements go to getAsDouble, so "12.5"
 * gives 12.5.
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

public class DoubleDefault0Adapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

	@Override
	public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		try {
			if(null == json.getAsString() || "".equals(json.getAsString()) ||
					"null".equals(json.getAsString()) || "NULL".equals(json.getAsString())) {//定义为Double,如果返回""或null,则设置为0
				return Double.valueOf(0);
			}
		} catch(Exception e) {
			Log.e(DoubleDefault0Adapter.class.getSimpleName(), "DoubleDefault0Adapter # deserialize error:" + e);
		}
		try {
			// Unparsable text such as "abc" makes getAsDouble throw NumberFormatException, which
			// is rethrown as JsonSyntaxException so Gson reports a parse error.
			return json.getAsDouble();
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	@Override
	public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src);
	}
	

}
