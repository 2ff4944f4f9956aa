package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import eg.h_2;

import java.io.IOException;
import java.nio.charset.Charset;

import oh.f_2;

import sf.c0;
import sf.t_2;

public final class GsonResponseBodyConverter<T> implements f_2 {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeadapter) {
        this.gson = gson;
        this.adapter = typeadapter;
    }

    @Override
    public final Object a(Object value) throws IOException {
        c0 body = (c0) value;

        h_2 reader;
        // Reuses the reader cached on the body; otherwise builds one and stores it back on the
        // body.
        c0.a_2 readerWrapper = body.a;

        if (readerWrapper == null) {
            reader = body.f();
            t_2 mediaType = body.d();
            // The charset comes from the media type, falling back to the same default when either
            // is absent.
            Charset charset = mediaType != null ? mediaType.a(kotlin.text.c_2.b) : null;
            if (charset == null) {
                charset = kotlin.text.c_2.b;
            }
            readerWrapper = new c0.a_2(reader, charset);
            body.a = readerWrapper;
        }

        Gson gson = this.gson;
        gson.getClass();
        xa.a_2 jsonReader = new xa.a_2(readerWrapper);
        jsonReader.b = false;
        Object object;
        try {
            object = this.adapter.b(jsonReader);
            // Rejects trailing content after the first value, so a body like {}{} fails.
            if (jsonReader.I0() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether parsing succeeds or throws.
            body.close();
        }
        return object;
    }
}
