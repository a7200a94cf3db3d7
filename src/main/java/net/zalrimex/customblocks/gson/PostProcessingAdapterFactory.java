package net.zalrimex.customblocks.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Calls the hooks of every {@link PostProcessable} that Gson writes or reads; register it on a GsonBuilder.
 * A PostProcessable inside another is read, and so post-processed, before the outer one.
 */
public class PostProcessingAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!PostProcessable.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
                if (value != null)
                    ((PostProcessable) value).gsonPostSerialize();
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T value = delegate.read(in);
                if (value != null)
                    ((PostProcessable) value).gsonPostDeserialize();
                return value;
            }
        };
    }
}
