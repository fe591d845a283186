package com.prinelia.df.datav.model.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson reader for double/Double fields: an empty or "null" string reads as 0, numbers sent as strings
 * are parsed.
 */
public class DoubleAdapter implements JsonDeserializer<Double> {
    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String text = json.getAsString().trim();
        if (text.isEmpty() || "null".equalsIgnoreCase(text)) {
            return 0d;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }
    }
}
