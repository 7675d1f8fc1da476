package com.valsavia.mta.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

/**
 * Stand-in for the maker's servers (statistics/online config, feedback, app config files), which
 * cannot be had: a small HTTP server on this machine (127.0.0.1, a free port).
 * <p>
 * The app reaches it through the system property xmb.server (see XMBOkHttp): start it with
 * {@code XmbServer.start(root).connect()}, or give the host -Dhost.server=stubs/xmb-server.
 * <ul>
 * <li>GET of any path that no endpoint handles serves the file root/path (e.g. the app config
 * static/vedit/app_config.json).</li>
 * <li>Endpoints (GET or POST) get the request's data parameter decoded into a map (the app sends
 * ?data=&lt;URL-safe Base64 of JSON&gt;, see XSEUtils.dataEncode) and answer a ResultBean
 * {result_code, result_data}, encoded the same way. Add one with {@link #handle(String, Endpoint)};
 * to have it in every run, register it in {@link #start(File)}.</li>
 * <li>Built in: /mta/online_config answers root/mta/online_config.json; /mta/feedback_send and
 * /mta/feedback_query keep each device's messages (by xmb_imei); /mta/event and /mta/big_data
 * keep what is reported.</li>
 * </ul>
 * The data lives in the root folder's files and in what the app sent during this run.
 */
public class XmbServer {
    public static final Gson GSON = new Gson();

    /** One endpoint: answers a request with a Result. */
    public interface Endpoint {
        Result answer(Request request) throws Exception;
    }

    public static class Request {
        public final String path;
        public final Map<String, String> data;
        public final String body;
        public final File root;

        Request(String path, Map<String, String> data, String body, File root) {
            this.path = path;
            this.data = data;
            this.body = body;
            this.root = root;
        }
    }

    public static class Result {
        public final int result_code;
        public final String result_data;

        public Result(int code, String data) {
            this.result_code = code;
            this.result_data = data;
        }
    }

    public static Result ok(Object data) {
        return new Result(200, data instanceof String ? (String) data : GSON.toJson(data));
    }

    public static Result fail(int code, String message) {
        return new Result(code, message);
    }

    private static boolean okUrls;
    private final File root;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** What the app sent, by endpoint path (events, reports). */
    public final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> feedback = new ConcurrentHashMap<>();
    private int feedbackId;

    private XmbServer(File root) throws IOException {
        this.root = root;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        handle("/mta/online_config", r -> ok(read(r.root, "mta/online_config.json")));
        handle("/mta/feedback_send", this::feedbackSend);
        handle("/mta/feedback_query", r -> ok(feedback.getOrDefault(device(r), new ArrayList<>())));
        handle("/mta/event", this::keep);
        handle("/mta/big_data", this::keep);
        PayServer.install(this);
    }

    /** Starts a server on a free port of 127.0.0.1 that serves the given folder. */
    public static XmbServer start(File root) throws IOException {
        XmbServer server = new XmbServer(root);
        server.http.start();
        return server;
    }

    public XmbServer handle(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * Points the app's requests at this server (system property xmb.server); plain http requests that
     * don't go through XMBOkHttp (pictures, downloads, the demo video) reach it as their proxy.
     */
    public XmbServer connect() {
        synchronized (XmbServer.class) {
            if (!okUrls) {
                okUrls = true;
                try {
                    // http URLs go through OkHttp as on Android: the JVM's own client reads header names case-sensitively
                    URL.setURLStreamHandlerFactory(new OkUrlFactory(new OkHttpClient()));
                } catch (Error alreadySet) {
                    // another factory is in place
                }
            }
        }
        System.setProperty("xmb.server", url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        return this;
    }

    public void stop() {
        http.stop(0);
        if (url().equals(System.getProperty("xmb.server"))) {
            System.clearProperty("xmb.server");
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    public static String read(File root, String path) throws IOException {
        return new String(Files.readAllBytes(new File(root, path).toPath()), StandardCharsets.UTF_8);
    }

    public static String encode(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String data) {
        return new String(Base64.getUrlDecoder().decode(data.trim()), StandardCharsets.UTF_8);
    }

    private static String device(Request r) {
        return String.valueOf(r.data.get("xmb_imei"));
    }

    private Result feedbackSend(Request r) {
        Map<String, Object> message = new LinkedHashMap<>();
        synchronized (this) {
            message.put("id", ++feedbackId);
        }
        message.put("content", r.data.get("content"));
        message.put("type", "user");
        message.put("contact", r.data.get("contact"));
        message.put("create_time", String.valueOf(System.currentTimeMillis()));
        feedback.computeIfAbsent(device(r), k -> new ArrayList<>()).add(message);
        return ok(message);
    }

    private Result keep(Request r) {
        received.computeIfAbsent(r.path, k -> new ArrayList<>()).add(r.data);
        return ok("");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Endpoint endpoint = endpoints.get(path);
            if (endpoint != null) {
                Map<String, String> data = data(ex.getRequestURI().getRawQuery(), body);
                Result result = endpoint.answer(new Request(path, data, body, root));
                send(ex, 200, encode(GSON.toJson(result)).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            File file = new File(root, path).getCanonicalFile();
            if (ex.getRequestMethod().equals("GET") && file.isFile() && file.getPath().startsWith(root.getCanonicalPath())) {
                byte[] bytes = Files.readAllBytes(file.toPath());
                String type = path.endsWith(".json") ? "application/json" : "application/octet-stream";
                Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
                if (range.matches() && Long.parseLong(range.group(1)) < bytes.length) {
                    // a part of the file, as download tools ask for it
                    int from = Integer.parseInt(range.group(1));
                    int to = range.group(2).isEmpty() ? bytes.length - 1 : (int) Math.min(Long.parseLong(range.group(2)), bytes.length - 1);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                    send(ex, 206, Arrays.copyOfRange(bytes, from, to + 1), type);
                } else {
                    send(ex, 200, bytes, type);
                }
            } else {
                send(ex, 404, ("not found: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
            }
        } catch (Exception e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** The data parameter of the query or of a form body, decoded into a map. */
    private static Map<String, String> data(String query, String body) {
        String data = param(query, "data");
        if (data == null) {
            data = param(body, "data");
        }
        if (data == null || data.isEmpty()) {
            return new HashMap<>();
        }
        String json = decode(data);
        Map<String, String> map = GSON.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        return map != null ? map : new HashMap<String, String>();
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
