// Stand-in for the app's backend, for running and testing the app on this machine:
// parsing of query strings, url-encoded forms and multipart/form-data bodies.
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Forms {
    private Forms() {
    }

    /** Parses "a=1&b=%E4%B8%AD" (a query string or url-encoded body) into a map; later keys win. */
    static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                out.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return out;
    }

    /** Splits "k=v&k2=v2" as is, without %-decoding (the info header is sent unencoded). */
    static Map<String, String> parseLoose(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // a malformed %-escape: keep the raw text
        }
    }

    /** A parameter such as boundary, name or charset of a header value like a Content-Type. */
    static String headerParam(String headerValue, String param) {
        for (String piece : headerValue == null ? new String[0] : headerValue.split(";")) {
            int eq = piece.indexOf('=');
            if (eq > 0 && piece.substring(0, eq).trim().equalsIgnoreCase(param)) {
                String v = piece.substring(eq + 1).trim();
                return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    /**
     * Parses a multipart/form-data body into name -> text value. The body is
     * "--B CRLF headers CRLF CRLF content CRLF --B CRLF ... --B--" with B the boundary of the
     * Content-Type; the app sends every part as UTF-8 text.
     */
    static Map<String, String> parseMultipart(byte[] body, String contentType) {
        String boundary = headerParam(contentType, "boundary");
        if (boundary == null || boundary.isEmpty()) throw new IllegalArgumentException("no multipart boundary");
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = {'\r', '\n', '\r', '\n'};
        Map<String, String> out = new LinkedHashMap<>();
        int pos = indexOf(body, first, 0);
        if (pos < 0) throw new IllegalArgumentException("multipart boundary not found");
        pos += first.length;
        while (!(pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-')) { // "--" closes the body
            while (pos < body.length && (body[pos] == ' ' || body[pos] == '\t')) pos++;
            if (!(pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n')) {
                throw new IllegalArgumentException("malformed multipart body");
            }
            int hEnd = indexOf(body, headerEnd, pos + 2);
            int end = hEnd < 0 ? -1 : indexOf(body, next, hEnd + 4);
            if (end < 0) throw new IllegalArgumentException("truncated multipart part");
            String name = null;
            for (String line : new String(body, pos + 2, hEnd - pos - 2, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("content-disposition")) {
                    name = headerParam(line.substring(colon + 1), "name");
                }
            }
            if (name != null) out.put(name, new String(body, hEnd + 4, end - hEnd - 4, StandardCharsets.UTF_8));
            pos = end + next.length;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
