/*
 * Gives Gson a java.sql.Timestamp adapter that reuses whatever adapter Gson holds for
 * java.util.Date. Reading turns the parsed Date into a Timestamp; writing hands the Timestamp
 * straight to the Date adapter, so both directions use that adapter's format.
 */
package adapter;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {

    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Timestamp.class) {
                // Looked up from the same Gson instance, so any custom Date format registered
                // there also governs timestamps.
                TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
                @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
                TypeAdapter<T> typeAdapter = (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
                return typeAdapter;
            }
            return null;
        }
    };

    private final TypeAdapter<Date> dateTypeAdapter;

    private SqlTimestampTypeAdapter(TypeAdapter<Date> dateTypeAdapter) {
        this.dateTypeAdapter = dateTypeAdapter;
    }

    @Override
    public Timestamp read(com.google.gson.stream.JsonReader in) throws IOException {
        java.util.Date date = dateTypeAdapter.read(in);
        // Only getTime() is copied, so precision is whatever the Date adapter kept; a null Date
        // stays null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends java.util.Date, so it can be passed to the Date adapter unchanged.
        dateTypeAdapter.write(out, value);
    }
}
