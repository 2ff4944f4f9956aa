package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** Turns a request body into fields: url-encoded form, JSON {"key": Base64(JSON of the params)}, or multipart. */
final class Requests {
    record Part(String name, String filename, String contentType, byte[] bytes) {}

    final Map<String, String> fields = new LinkedHashMap<>();
    final List<Part> parts = new ArrayList<>();

    static Requests parse(String contentType, byte[] body) {
        Requests r = new Requests();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) r.multipart(contentType, body);
        else if (text.startsWith("{")) r.json(JsonParser.parseString(text).getAsJsonObject());
        else for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            r.fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return r;
    }

    /** The app's interceptor sends {"<key>": Base64(UTF-8 JSON of the params)}; the first value that decodes wins. */
    private void json(JsonObject outer) {
        JsonObject params = outer;
        for (Map.Entry<String, JsonElement> e : outer.entrySet()) {
            try {
                byte[] raw = Base64.getDecoder().decode(e.getValue().getAsString().replaceAll("\\s", ""));
                JsonElement inner = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (inner.isJsonObject()) { params = inner.getAsJsonObject(); break; }
            } catch (RuntimeException notEncoded) { /* try the next value */ }
        }
        for (Map.Entry<String, JsonElement> e : params.entrySet())
            if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
    }

    private void multipart(String contentType, byte[] body) {
        String boundary = attr(contentType, "boundary");
        if (boundary == null) return;
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2]; // a leading CRLF lets the first delimiter match like the others
        data[0] = '\r'; data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        for (int pos = indexOf(data, delim, 0); pos >= 0; ) {
            int start = pos + delim.length + 2, next = indexOf(data, delim, start);
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String name = null, filename = null, type = null;
            for (String line : new String(data, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) { name = attr(line, "name"); filename = attr(line, "filename"); }
                else if (lower.startsWith("content-type:")) type = line.substring(13).trim();
            }
            byte[] bytes = Arrays.copyOfRange(data, headerEnd + 4, next);
            parts.add(new Part(name, filename, type, bytes));
            if (filename == null && name != null) fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
