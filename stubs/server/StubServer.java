/*
 * Stand-in for the store platform's HTTP API (the servers behind Url.BaseUrl, Url.BaseWhiteUrl and
 * Url.BaseQRCodeUrl), which can't be had here. A small HTTP server on this machine's loopback: it
 * answers each request with the JSON data file chosen by the request's method and path,
 * stubs/server/data/<METHOD>/<buyer|base|qr>/<path>.json, where a path parameter stays a literal
 * "{name}" segment of the file's path; "{{host}}" in a file becomes this server's address. Files
 * under data/img/ are served as they are. Every request is kept (method, path, query, body, form
 * fields, multipart part names) so a run or a test can read what the app sent. Unknown paths: 404.
 * A test may set the answer for a path (answer(...)) until clear().
 * Run on its own: java -cp target/classes server.StubServer PORT
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    public static class Recorded {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public String body = "";
        public Map<String, String> form = new LinkedHashMap<>();
        public List<String> parts = new ArrayList<>();

        @Override
        public String toString() {
            return method + " " + path + " query=" + query + " form=" + form + " parts=" + parts + " body=" + body;
        }
    }

    private final File data;
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> answers = Collections.synchronizedMap(new LinkedHashMap<>());
    private HttpServer http;

    public StubServer(File data) {
        this.data = data;
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String host() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clear() {
        requests.clear();
        answers.clear();
    }

    /** Until clear(), requests whose path ends with the suffix get this JSON (null: 404) instead of the data file. */
    public void answer(String pathSuffix, String json) {
        answers.put(pathSuffix, json);
    }

    private void handle(HttpExchange ex) throws IOException {
        // Pictures are served from data/img/, under the root or any of the three bases.
        String path = ex.getRequestURI().getPath().replaceFirst("^/(buyer/|base/|qr/)img/", "/img/");
        Recorded r = new Recorded();
        r.method = ex.getRequestMethod();
        r.path = path;
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = readAll(ex.getRequestBody());
        r.body = new String(body, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(r.body, r.form);
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("Content-Disposition: form-data; name=\"([^\"]*)\"").matcher(r.body);
            while (m.find()) r.parts.add(m.group(1));
        }
        if (!path.startsWith("/img/")) requests.add(r);
        File file = path.startsWith("/img/") ? new File(data, path.substring(1)) : find(r.method, path);
        String answer = null;
        synchronized (answers) {
            for (Map.Entry<String, String> a : answers.entrySet()) {
                if (!path.endsWith(a.getKey())) continue;
                answer = a.getValue();
                if (answer == null) file = null;
            }
        }
        if (answer != null) {
            send(ex, 200, "application/json;charset=UTF-8", answer.replace("{{host}}", host()).getBytes(StandardCharsets.UTF_8));
        } else if (file == null || !file.isFile()) {
            send(ex, 404, "application/json", ("{\"code\":404,\"msg\":\"no data file for " + path + "\"}").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{{host}}", host());
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The data file whose path template matches: literal segments first, then "{param}" ones. */
    private File find(String method, String path) {
        String[] want = path.replaceAll("^/+|/+$", "").split("/");
        return match(new File(data, method), want, 0);
    }

    private File match(File dir, String[] want, int i) {
        if (i == want.length - 1) {
            File f = new File(dir, want[i] + ".json");
            if (f.isFile()) return f;
        } else {
            File d = new File(dir, want[i]);
            if (d.isDirectory()) {
                File f = match(d, want, i + 1);
                if (f != null) return f;
            }
        }
        File[] params = dir.listFiles((d, n) -> n.startsWith("{"));
        if (params == null) return null;
        for (File p : params) {
            if (i == want.length - 1 && p.isFile() && p.getName().endsWith("}.json")) return p;
            if (i < want.length - 1 && p.isDirectory()) {
                File f = match(p, want, i + 1);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(new File(System.getProperty("kirin.stub.data", "stubs/server/data")))
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + s.host());
    }
}
