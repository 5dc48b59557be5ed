// Stand-in for the cloud backup server (quiz-server) that app.api.ApiClient calls: accounts, tokens and one snapshot per account, in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves POST /api/send-code, /api/register, /api/login, /api/upload and GET /api/status,
 * /api/download over HTTPS, answering {code, msg, ...} (code 0 on success) and HTTP 401 for a
 * missing or unknown bearer token. The e-mail code is written to this log instead of being mailed.
 * The key is the self-signed one keytool makes during the build (cloud-stand-in.p12 in the build
 * folder, or the file named by -Dquiz.server.keystore).
 */
public final class CloudStandIn {
    /** The base URL ApiClient reads. */
    public static final String URL_PROPERTY = "quiz.server.url";
    public static final String KEYSTORE_PROPERTY = "quiz.server.keystore";
    public static final String PASSWORD = "changeit";
    private static final String STARTED_PROPERTY = "quiz.server.started";
    private static final String LISTENING = "[quiz-server stand-in] listening at ";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /** user name -> account */
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** e-mail -> code sent and not used yet */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** token -> user name */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** user name -> latest snapshot */
    private final Map<String, JsonObject> snapshots = new ConcurrentHashMap<>();

    private static final class Account {
        final String username;
        final String email;
        final String password;

        Account(String username, String email, String password) {
            this.username = username;
            this.email = email;
            this.password = password;
        }
    }

    /**
     * Starts the stand-in once per JVM, in a JVM of its own (a test JVM's security providers, which Robolectric
     * changes, are not its concern), and returns its base URL: on the port of quiz.server.url when that is set,
     * otherwise on a free port of this machine, which then goes into quiz.server.url. Its log goes on in this
     * JVM's output; it ends with this JVM. Unless javax.net.ssl.trustStore is set, it is pointed at the key
     * store, so that this JVM trusts the self-signed key.
     */
    public static synchronized String startOnce() throws Exception {
        if (System.getProperty(STARTED_PROPERTY) == null) {
            String url = System.getProperty(URL_PROPERTY);
            File keyStore = keyStoreFile();
            Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-cp", System.getProperty("java.class.path"), CloudStandIn.class.getName(),
                    url != null ? String.valueOf(URI.create(url).getPort()) : "0", keyStore.getPath())
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader log = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String first = log.readLine();
            if (first == null || !first.startsWith(LISTENING)) {
                process.destroy();
                throw new IOException("the cloud stand-in did not start: " + first);
            }
            Thread echo = new Thread(() -> {
                try {
                    for (String line = log.readLine(); line != null; line = log.readLine()) {
                        System.out.println(line);
                    }
                } catch (IOException e) {
                    // the stand-in has ended
                }
            }, "quiz-server-stand-in-log");
            echo.setDaemon(true);
            echo.start();
            System.setProperty(URL_PROPERTY, first.substring(LISTENING.length()));
            if (System.getProperty("javax.net.ssl.trustStore") == null) {
                System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
                System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            }
            System.setProperty(STARTED_PROPERTY, "true");
        }
        return System.getProperty(URL_PROPERTY);
    }

    /**
     * Runs the stand-in: java server.CloudStandIn [port [key store]]. It prints the address it listens at, then
     * serves until its standard input ends.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File keyStore = args.length > 1 ? new File(args[1]) : keyStoreFile();
        HttpsServer server = new CloudStandIn().start(port, keyStore);
        System.out.println(LISTENING + "https://localhost:" + server.getAddress().getPort());
        while (System.in.read() != -1) {
            // serving
        }
        System.exit(0);
    }

    private static File keyStoreFile() {
        String path = System.getProperty(KEYSTORE_PROPERTY);
        if (path != null) {
            return new File(path);
        }
        // <build folder>/classes/server/CloudStandIn.class -> <build folder>/cloud-stand-in.p12
        URL self = CloudStandIn.class.getResource("CloudStandIn.class");
        File classes = new File(URI.create(self.toString())).getParentFile().getParentFile();
        return new File(classes.getParentFile(), "cloud-stand-in.p12");
    }

    private HttpsServer start(int port, File keyStoreFile) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/send-code", exchange -> handle(exchange, "POST", false, this::sendCode));
        server.createContext("/api/register", exchange -> handle(exchange, "POST", false, this::register));
        server.createContext("/api/login", exchange -> handle(exchange, "POST", false, this::login));
        server.createContext("/api/upload", exchange -> handle(exchange, "POST", true, this::upload));
        server.createContext("/api/status", exchange -> handle(exchange, "GET", true, this::status));
        server.createContext("/api/download", exchange -> handle(exchange, "GET", true, this::download));
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "quiz-server-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    private interface Endpoint {
        JsonObject answer(String user, JsonObject body);
    }

    private void handle(HttpExchange exchange, String method, boolean needsToken, Endpoint endpoint) throws IOException {
        try {
            if (!method.equals(exchange.getRequestMethod())) {
                send(exchange, 405, result(405, "Method Not Allowed"));
                return;
            }
            String user = null;
            if (needsToken) {
                String header = exchange.getRequestHeaders().getFirst("Authorization");
                user = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
                if (user == null) {
                    send(exchange, 401, result(401, "未登录或登录已失效"));
                    return;
                }
            }
            JsonObject body = null;
            if ("POST".equals(method)) {
                JsonElement parsed = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonElement.class);
                body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            }
            send(exchange, 200, endpoint.answer(user, body));
        } catch (RuntimeException e) {
            send(exchange, 400, result(400, "请求格式错误"));
        }
    }

    private JsonObject sendCode(String user, JsonObject body) {
        String username = text(body, "username");
        String email = text(body, "email");
        if (username.isEmpty() || email.isEmpty() || text(body, "password").isEmpty()) {
            return result(1, "请填写用户名、邮箱和密码");
        }
        if (accounts.containsKey(username)) {
            return result(2, "用户名已被注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(email, code);
        System.out.println("[quiz-server stand-in] verification code for " + email + ": " + code);
        return result(0, "验证码已发送至 " + email);
    }

    private JsonObject register(String user, JsonObject body) {
        String username = text(body, "username");
        String email = text(body, "email");
        String password = text(body, "password");
        String code = codes.get(email);
        if (code == null || !code.equals(text(body, "code"))) {
            return result(3, "验证码错误或已失效");
        }
        if (accounts.putIfAbsent(username, new Account(username, email, password)) != null) {
            return result(2, "用户名已被注册");
        }
        codes.remove(email);
        return signedIn(username, "注册成功");
    }

    private JsonObject login(String user, JsonObject body) {
        String name = text(body, "account");
        for (Account account : accounts.values()) {
            if ((account.username.equals(name) || account.email.equals(name)) && account.password.equals(text(body, "password"))) {
                return signedIn(account.username, "登录成功");
            }
        }
        return result(4, "账号或密码错误");
    }

    private JsonObject upload(String user, JsonObject body) {
        JsonObject snapshot = new JsonObject();
        snapshot.addProperty("bankJson", text(body, "bankJson"));
        snapshot.addProperty("examJson", text(body, "examJson"));
        snapshot.addProperty("questionCount", body.has("questionCount") ? body.get("questionCount").getAsInt() : 0);
        snapshot.addProperty("examCount", body.has("examCount") ? body.get("examCount").getAsInt() : 0);
        snapshot.addProperty("updatedAt", System.currentTimeMillis());
        snapshots.put(user, snapshot);
        return result(0, "上传成功");
    }

    /** The latest snapshot's date and counts, without its content. */
    private JsonObject status(String user, JsonObject body) {
        JsonObject answer = result(0, "成功");
        JsonObject snapshot = snapshots.get(user);
        if (snapshot == null) {
            answer.add("snapshot", null);
        } else {
            JsonObject summary = snapshot.deepCopy();
            summary.remove("bankJson");
            summary.remove("examJson");
            answer.add("snapshot", summary);
        }
        return answer;
    }

    private JsonObject download(String user, JsonObject body) {
        JsonObject answer = result(0, "成功");
        answer.add("snapshot", snapshots.get(user));
        return answer;
    }

    private JsonObject signedIn(String username, String msg) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, username);
        JsonObject answer = result(0, msg);
        answer.addProperty("token", token);
        answer.addProperty("username", username);
        return answer;
    }

    private static JsonObject result(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String text(JsonObject body, String key) {
        JsonElement element = body.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString().trim();
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
