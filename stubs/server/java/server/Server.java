/*
 * Stand-in for the app's backend, which cannot be had. A JDK HttpsServer on 127.0.0.1:8000 answers every
 * call the app makes under /kylin/sys (Api.ENTRY_URL) from stubs/server/seed.json and in-memory state
 * (Routes, Store), and serves the files it hands out under /file/ (Api.FILE_URL; also over plain HTTP on
 * port 80 when that port can be bound). Its TLS key and self-signed certificate are the ones the build
 * makes with keytool (pom.xml: target/stand-in.p12, -Dserver.keystore); the test JVM trusts that
 * certificate. It never completes a payment. Run on its own:
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.Server [-Dexec.args=seed.json]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    public static final int PORT = 8000;
    public static final String API = "/kylin/sys";
    /** The loopback address to listen on: the one stubs/hosts (or -Dhosts.file) gives the app's hosts. */
    public static final String HOST = System.getProperty("server.host", "127.0.0.1");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static Server running;

    public final Store store;
    final Routes routes;
    private final HttpServer http;
    private HttpServer http80;

    private Server(Store store, HttpServer http) {
        this.store = store;
        this.routes = new Routes(store);
        this.http = http;
    }

    /** Starts the stand-in in this process once, if port 8000 is free; null when another process holds it. */
    public static synchronized Server startIfFree() {
        if (running != null) return running;
        try {
            running = start(Paths.get(System.getProperty("server.seed", "stubs/server/seed.json")), PORT);
        } catch (BindException e) {
            return null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return running;
    }

    /** The stand-in started by startIfFree, or null. */
    public static Server running() {
        return running;
    }

    public static Server start(Path seed, int port) throws IOException {
        HttpsServer http = HttpsServer.create(new InetSocketAddress(HOST, port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls()));
        Server server = new Server(new Store(seed), http);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        try { // Api.FILE_URL has no port: serve the same contexts on 80 when this process may bind it
            HttpServer h80 = HttpServer.create(new InetSocketAddress(HOST, 80), 0);
            h80.createContext("/", server::handle);
            h80.setExecutor(http.getExecutor());
            h80.start();
            server.http80 = h80;
        } catch (IOException ignored) {
        }
        return server;
    }

    /** The key and certificate of the API port, from the keystore that the build made. */
    private static SSLContext tls() throws IOException {
        char[] password = "stand-in".toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("server.keystore", "target/stand-in.p12")))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        if (http80 != null) http80.stop(0);
        synchronized (Server.class) {
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        Server s = start(Paths.get(args.length > 0 ? args[0] : "stubs/server/seed.json"), PORT);
        System.out.println("server stand-in on https://" + HOST + ":" + PORT + API + (s.http80 != null ? " (files also on :80)" : ""));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/file/")) {
                byte[] body = store.file(URLDecoder.decode(path.substring(6), StandardCharsets.UTF_8));
                if (body == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, Store.contentType(path), body);
                return;
            }
            Req r = Req.parse(ex);
            JsonObject env = new JsonObject();
            if (!path.startsWith(API + "/")) {
                env.addProperty("code", 404);
                env.addProperty("msg", "not found");
            } else {
                r.path = path.substring(API.length());
                Object data;
                int code = 200;
                String msg = "操作成功";
                try {
                    synchronized (store) {
                        data = routes.handle(r);
                    }
                } catch (Routes.Fail f) {
                    code = f.code;
                    msg = f.getMessage();
                    data = f.data;
                }
                if (data instanceof Routes.Msg) {
                    msg = ((Routes.Msg) data).msg;
                    data = ((Routes.Msg) data).data;
                }
                env.addProperty("code", code);
                env.addProperty("msg", msg);
                env.add("data", GSON.toJsonTree(data));
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=utf-8",
                    ("{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: query, form, multipart and JSON-object parameters merged in p; a JSON body also in json. */
    public static class Req {
        String method, path, token, host;
        final Map<String, String> p = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonElement json;

        record Part(String name, String fileName, byte[] body) {
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.token = ex.getRequestHeaders().getFirst("user");
            r.host = ex.getRequestHeaders().getFirst("Host");
            form(r, ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("multipart/")) {
                multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (text.startsWith("{") || text.startsWith("[")) {
                r.json = JsonParser.parseString(text);
                if (r.json.isJsonObject()) {
                    r.json.getAsJsonObject().entrySet().forEach(e -> {
                        if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
                    });
                }
            } else {
                form(r, text);
            }
            return r;
        }

        private static void form(Req r, String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                if (eq < 0) continue;
                r.p.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private static void multipart(Req r, byte[] body, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2; // past the boundary and CRLF
                int next = indexOf(body, sep, start);
                if (next < 0 || start >= body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] value = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name"), file = attr(head, "filename");
                if (name != null && file != null) {
                    r.files.add(new Part(name, file, value));
                } else if (name != null) {
                    r.p.put(name, new String(value, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(" " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int s = i + key.length() + 3;
            return head.substring(s, head.indexOf('"', s));
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
