package com.lorbetra.welvolor.workout;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A history item's image: the server sends it as an image object (the newer history screens read
 * it so); this item keeps its URL, the object's large_url. A plain URL is taken as it is.
 */
final class HistoryImageAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            return in.nextString();
        }
        String url = null;
        in.beginObject();
        while (in.hasNext()) {
            if ("large_url".equals(in.nextName()) && in.peek() == JsonToken.STRING) {
                url = in.nextString();
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return url;
    }
}
