/*
 * Converts java.sql.Time to and from JSON strings in the "hh:mm:ss a" pattern for Gson. FACTORY
 * builds a new adapter only when the requested raw type is exactly java.sql.Time. read and write
 * share one SimpleDateFormat, which is not thread-safe, so both are synchronized.
 */
package adapter;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SqlTimeTypeAdapter extends TypeAdapter<Time> {

    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            @SuppressWarnings("unchecked")
            TypeAdapter<T> result = (TypeAdapter<T>) (typeToken.getRawType() == Time.class ? new SqlTimeTypeAdapter() : null);
            return result;
        }
    };

    /**
     * hh is the 1–12 hour and a is the AM/PM marker, so 13:05:09 is written as "01:05:09 PM" in an
     * English locale.
     */
    private final DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() {
    }

    @Override
    public synchronized Time read(com.google.gson.stream.JsonReader reader) throws IOException {
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            java.util.Date date = timeFormat.parse(reader.nextString());
            // The pattern has no date fields, so the parsed value sits on the epoch day and only
            // its time of day matters.
            return new Time(date.getTime());
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public synchronized void write(com.google.gson.stream.JsonWriter writer, Time value) throws IOException {
        // A null Time is written as a JSON null.
        writer.value(value == null ? null : timeFormat.format(value));
    }
}
