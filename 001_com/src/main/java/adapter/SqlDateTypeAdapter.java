/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern for Gson. FACTORY
 * builds a new adapter only when the requested raw type is exactly java.sql.Date. read and write
 * share one SimpleDateFormat, which is not thread-safe, so both are synchronized on the adapter.
 */
package adapter;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlDateTypeAdapter extends TypeAdapter<Date> {

    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            @SuppressWarnings("unchecked")
            TypeAdapter<T> candidate = (TypeAdapter<T>) (typeToken.getRawType() == Date.class ? new SqlDateTypeAdapter() : null);
            return candidate;
        }
    };

    private final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {
    }

    @Override
    public synchronized Date read(com.google.gson.stream.JsonReader reader) throws IOException {
        // A JSON null is consumed so the reader moves past it, and then maps to a null Date.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            java.util.Date date = dateFormat.parse(reader.nextString());
            // Only the millisecond instant is kept, which is midnight of the parsed day in the
            // default time zone.
            return new Date(date.getTime());
        } catch (ParseException e) {
            // A string that doesn't fit the pattern surfaces as Gson's syntax error, not as a
            // ParseException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public synchronized void write(com.google.gson.stream.JsonWriter writer, Date value) throws IOException {
        writer.value(value == null ? null : dateFormat.format(value));
    }
}
