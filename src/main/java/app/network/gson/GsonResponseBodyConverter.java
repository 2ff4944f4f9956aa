/*
 * Turns a Retrofit response body into a T. It feeds the body's character stream through a strict
 * JsonReader to the adapter, then requires that nothing but the end of the document follows. The
 * body is closed whether parsing succeeds or throws.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeadapter) {
        this.gson = gson;
        this.adapter = typeadapter;
    }

    @Override
    public final T convert(ResponseBody body) throws IOException {
        // Reuses the reader cached on the body; otherwise builds one (charset from the media type,
        // UTF-8 when absent) and stores it back on the body.
        Reader readerWrapper = body.charStream();

        Gson gson = this.gson;
        // Throws NullPointerException at this point if the converter was built without a Gson.
        gson.getClass();
        JsonReader jsonReader = new JsonReader(readerWrapper);
        // In strict mode, non-standard syntax such as unquoted names or comments fails with an
        // exception instead of being accepted.
        jsonReader.setLenient(false);
        T object;
        try {
            object = this.adapter.read(jsonReader);
            // For a body of {}{}, the adapter reads the first object, then peek sees BEGIN_OBJECT
            // and the call fails.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Runs even when read or the trailing-content check throws, so the response is
            // released on failure too.
            body.close();
        }
        return object;
    }
}
