package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import oh.b0_2;
import oh.f_2;

import sf.c0;

/**
 * Builds Gson-backed converters, looking up the adapter for the requested type on every call.
 */
public final class GsonConverterFactory extends f_2.a_2 {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final f_2<c0, ?> b(Type type, Annotation[] annotationArr, b0_2 retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(typeToken);
        return new GsonResponseBodyConverter(gson, adapter);
    }

    @Override
    public final f_2 a(Type type) {
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(typeToken);
        return new GsonRequestBodyConverter(gson, adapter);
    }
}
