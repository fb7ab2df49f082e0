/*
 * Stand-in for the school's REST API, which cannot be had here: a small working replacement on the JDK's
 * HttpServer, serving from a data file (stubs/data.json) only the paths and verbs that the app calls.
 * - POST /token: the OAuth password grant; checks company code (client_id), user name and password against
 *   "users" and issues a bearer token with the account's fields.
 * - /api/<path>: needs that bearer token. GET returns the records of "records"[<path>], filtered by the
 *   query parameters, the id at the end of the path ("_parent"), the signed-in user ("_user") and a search
 *   keyword (or the rest of a path listed in "keywordPaths"); POST/PUT/multipart bodies are stored under their path and answered in the type that
 *   "answers"[<path>] names ("boolean", "id", "message", "object", or "id:<field>" / "object:<field>" that also
 *   give the new id to that field), under "storeAs"[<path>] if given, copying fields as
 *   "fieldMaps"[<path>] says; a record stored under one of "privatePaths" is read back by its writer alone;
 *   "aliases" name the path whose records another path reads; "unnest" stores the items of a posted list elsewhere;
 *   a read whose first matching record has "_content" answers that content as a file; "wrap"[<path>] gives the shape of an
 *   object answer whose "@<path>" fields are filled with those paths' matching records; "stamp" copies fields of the
 *   writer's account into what it stores; "join"[<path>][<field>] = [<path2>, <idField>] fills the field with the "Text" of
 *   the <path2> record whose "Value" is the stored record's <idField>; a POST that matches a stored record on the fields
 *   "updateBy"[<path>] names updates that record's sent fields instead of adding one; "ownField" names the field that must hold a Student's or Guardian's GroupID;
 *   <path>/downloads/?name=<file> returns the bytes of "files"[<file>].
 * Fields whose names start with "_" are the server's own and are not sent.
 */
package np.com.ezone.eschool.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolServer {
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private HttpServer server;

    public SchoolServer(JsonObject data) {
        this.data = data;
        for (String key : new String[]{"users", "records", "answers", "files"})
            if (!data.has(key))
                data.add(key, key.equals("users") ? new JsonArray() : new JsonObject());
    }

    public static SchoolServer fromFile(String path) throws IOException {
        return new SchoolServer(new JsonParser().parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public SchoolServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, json("Message", String.valueOf(e)));
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String authUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/token";
    }

    public String resourceUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The records stored under a path, as a later read sees them. */
    public synchronized JsonArray records(String path) {
        JsonObject records = data.getAsJsonObject("records");
        if (!records.has(path) || !records.get(path).isJsonArray())
            records.add(path, new JsonArray());
        return records.getAsJsonArray(path);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = read(exchange.getRequestBody());
        if (path.equals("/token") && exchange.getRequestMethod().equals("POST")) {
            token(exchange, parse(new String(body, StandardCharsets.UTF_8)));
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject user = auth == null ? null : sessions.get(auth.replaceFirst("(?i)^bearer ", ""));
        if (user == null || !path.startsWith("/api/")) {
            send(exchange, 401, json("Message", "Authorization has been denied for this request."));
            return;
        }
        path = path.substring("/api/".length());
        int download = path.indexOf("/downloads");
        if (download >= 0) {
            JsonElement file = data.getAsJsonObject("files").get(query.get("name"));
            if (file == null)
                send(exchange, 404, json("Message", "No file " + query.get("name")));
            else
                send(exchange, 200, file.getAsString().getBytes(StandardCharsets.UTF_8), "application/octet-stream");
            return;
        }
        if (exchange.getRequestMethod().equals("GET"))
            read(exchange, path, query, user);
        else
            write(exchange, path, body, user);
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("_CompanyCode").getAsString().equalsIgnoreCase(String.valueOf(form.get("client_id")))
                    && user.get("UserName").getAsString().equalsIgnoreCase(String.valueOf(form.get("username")))
                    && user.get("_Password").getAsString().equals(form.get("password"))
                    && "password".equals(form.get("grant_type"))) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                JsonObject answer = visible(user);
                answer.addProperty("access_token", token);
                answer.addProperty("token_type", "bearer");
                // Here the session never expires and no refresh_token grant is accepted, although
                // this answer announces an expires_in lifetime and a refresh token; an OAuth 2.0
                // server refuses an access token past its lifetime and lets a client trade a
                // refresh token it issued for a new access token.
                answer.addProperty("expires_in", 86399);
                answer.addProperty("refresh_token", UUID.randomUUID().toString());
                answer.addProperty("clientId", form.get("client_id"));
                answer.addProperty("profile", visible(user).toString());
                send(exchange, 200, answer);
                return;
            }
        }
        JsonObject error = json("error", "invalid_grant");
        error.addProperty("error_description", "The user name or password is incorrect.");
        send(exchange, 400, error);
    }

    private void read(HttpExchange exchange, String path, Map<String, String> query, JsonObject user) throws IOException {
        JsonObject records = data.getAsJsonObject("records");
        if (data.has("aliases") && data.getAsJsonObject("aliases").has(path))
            path = data.getAsJsonObject("aliases").get(path).getAsString();
        if (data.has("wrap") && data.getAsJsonObject("wrap").has(path)) {
            send(exchange, 200, wrap(data.getAsJsonObject("wrap").getAsJsonObject(path), query, user));
            return;
        }
        String key = path, parent = null;
        while (!records.has(key) && key.contains("/")) {
            int slash = key.lastIndexOf('/');
            parent = key.substring(slash + 1) + (parent == null ? "" : "/" + parent);
            key = key.substring(0, slash + 1);
            if (!records.has(key))
                key = key.substring(0, slash);
        }
        if (parent != null && data.has("keywordPaths") && data.getAsJsonArray("keywordPaths").contains(new JsonPrimitive(key))) {
            query.put("keyword", parent);
            parent = null;
        }
        JsonElement stored = records.get(key);
        if (stored == null) {
            send(exchange, 404, json("Message", "No HTTP resource was found that matches " + path));
            return;
        }
        if (!stored.isJsonArray()) {
            JsonObject one = stored.getAsJsonObject();
            JsonElement own = one.has("_byUser") ? one.getAsJsonObject("_byUser").get(user.get("UserID").getAsString()) : one;
            send(exchange, 200, own == null ? new JsonObject() : strip(own));
            return;
        }
        JsonArray answer = new JsonArray();
        JsonObject file = null;
        String own = data.has("ownField") && data.getAsJsonObject("ownField").has(key) && !"Employee".equals(user.get("GroupType").getAsString())
                ? data.getAsJsonObject("ownField").get(key).getAsString() : null;
        for (JsonElement element : stored.getAsJsonArray()) {
            JsonObject record = element.getAsJsonObject();
            if (own != null && !owns(record.get(own), user.get("GroupID")))
                continue;
            if (matches(record, parent, query, user)) {
                answer.add(strip(record));
                file = file == null ? record : file;
            }
        }
        if (file != null && file.has("_content"))
            send(exchange, 200, file.get("_content").getAsString().getBytes(StandardCharsets.UTF_8), "application/pdf");
        else
            send(exchange, 200, answer);
    }

    // an answer object: "@<path>" fields hold that path's records for the query, the others are given as they stand
    private JsonObject wrap(JsonObject shape, Map<String, String> query, JsonObject user) {
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> field : shape.entrySet()) {
            String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
            if (!value.startsWith("@")) {
                answer.add(field.getKey(), field.getValue());
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonElement record : records(value.substring(1)))
                if (matches(record.getAsJsonObject(), null, query, user))
                    list.add(strip(record));
            answer.add(field.getKey(), list);
        }
        return answer;
    }

    private boolean matches(JsonObject record, String parent, Map<String, String> query, JsonObject user) {
        if (parent != null && !parent.isEmpty() && record.has("_parent") && !record.get("_parent").getAsString().equals(parent))
            return false;
        if (record.has("_user") && !("," + record.get("_user").getAsString() + ",").contains("," + user.get("UserID").getAsString() + ","))
            return false;
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            String name = parameter.getKey(), value = parameter.getValue();
            if (value == null || value.isEmpty())
                continue;
            if (name.equalsIgnoreCase("keyword")) {
                if (!record.toString().toLowerCase().contains(value.toLowerCase()))
                    return false;
            } else if (name.equalsIgnoreCase("dateFrom") || name.equalsIgnoreCase("dateTo") || name.equalsIgnoreCase("from") || name.equalsIgnoreCase("to")) {
                String date = date(record);
                String bound = isoDate(value);
                boolean from = name.equalsIgnoreCase("dateFrom") || name.equalsIgnoreCase("from");
                if (date != null && bound != null && (from ? date.compareTo(bound) < 0 : date.compareTo(bound) > 0))
                    return false;
            } else {
                JsonElement field = field(record, name);
                if (field != null && !field.isJsonNull() && !field.getAsString().equalsIgnoreCase(value)
                        && !(isNumber(value) && Double.parseDouble(value) <= 0))
                    return false;
            }
        }
        return true;
    }

    private void write(HttpExchange exchange, String path, byte[] body, JsonObject user) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonElement sent;
        if (type != null && type.startsWith("multipart/form-data"))
            sent = multipart(type, body);
        else
            sent = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        unnest(path, sent);
        JsonArray stored = records(data.has("storeAs") && data.getAsJsonObject("storeAs").has(path)
                ? data.getAsJsonObject("storeAs").get(path).getAsString() : path);
        JsonArray items = sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
        if (!sent.isJsonArray())
            items.add(sent);
        String id = null;
        String answer = data.getAsJsonObject("answers").has(path) ? data.getAsJsonObject("answers").get(path).getAsString() : "boolean";
        JsonObject fieldMap = data.has("fieldMaps") ? data.getAsJsonObject("fieldMaps").getAsJsonObject(path) : null;
        for (JsonElement item : items) {
            JsonObject record = item.isJsonObject() ? item.getAsJsonObject() : json("Value", item.getAsString());
            if (fieldMap != null)
                for (Map.Entry<String, JsonElement> entry : fieldMap.entrySet())
                    if (record.has(entry.getKey()))
                        record.add(entry.getValue().getAsString(), record.get(entry.getKey()));
            int same = same(path, stored, record);
            if (same >= 0) {
                for (Map.Entry<String, JsonElement> entry : stored.get(same).getAsJsonObject().entrySet())
                    if (!record.has(entry.getKey()))
                        record.add(entry.getKey(), entry.getValue());
                stored.set(same, record);
                continue;
            }
            id = String.valueOf(stored.size() + 1);
            record.addProperty(data.has("privatePaths") && data.getAsJsonArray("privatePaths").contains(new JsonPrimitive(path))
                    ? "_user" : "_by", user.get("UserID").getAsString());
            record.addProperty("_id", id);
            if (data.has("stamp") && data.getAsJsonObject("stamp").has(path))
                for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("stamp").getAsJsonObject(path).entrySet())
                    record.add(entry.getKey(), user.get(entry.getValue().getAsString()));
            if (data.has("join") && data.getAsJsonObject("join").has(path))
                for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("join").getAsJsonObject(path).entrySet())
                    for (JsonElement named : records(entry.getValue().getAsJsonArray().get(0).getAsString()))
                        if (named.getAsJsonObject().get("Value").equals(record.get(entry.getValue().getAsJsonArray().get(1).getAsString())))
                            record.add(entry.getKey(), named.getAsJsonObject().get("Text"));
            if (answer.contains(":") && exchange.getRequestMethod().equals("POST"))
                record.addProperty(answer.substring(answer.indexOf(':') + 1), Integer.parseInt(id));
            if (exchange.getRequestMethod().equals("PUT"))
                replace(stored, record);
            else
                stored.add(record);
        }
        if (answer.startsWith("id"))
            send(exchange, 200, id.getBytes(StandardCharsets.UTF_8), "text/plain");
        else if (answer.equals("message"))
            send(exchange, 200, "Saved".getBytes(StandardCharsets.UTF_8), "text/plain");
        else if (answer.startsWith("object"))
            send(exchange, 200, strip(items.get(0)));
        else
            send(exchange, 200, new JsonPrimitive(true));
    }

    // "unnest"[<path>] = {list, into, keys}: each item of the body's list is also stored under "into", with the body's
    // other fields, in place of the item that has the same keys
    private void unnest(String path, JsonElement sent) {
        JsonObject unnest = data.has("unnest") ? data.getAsJsonObject("unnest").getAsJsonObject(path) : null;
        if (unnest == null || !sent.isJsonObject())
            return;
        JsonObject body = sent.getAsJsonObject();
        JsonArray target = records(unnest.get("into").getAsString());
        for (JsonElement element : body.getAsJsonArray(unnest.get("list").getAsString())) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> entry : body.entrySet())
                if (!entry.getValue().isJsonArray())
                    item.add(entry.getKey(), entry.getValue());
            for (int i = target.size() - 1; i >= 0; i--)
                if (sameOn(unnest.getAsJsonArray("keys"), item, target.get(i).getAsJsonObject()))
                    target.remove(i);
            target.add(item);
        }
    }

    // "updateBy"[<path>] names the fields by which a POST finds the stored record it updates: its index, or -1
    private int same(String path, JsonArray stored, JsonObject record) {
        JsonArray keys = data.has("updateBy") ? data.getAsJsonObject("updateBy").getAsJsonArray(path) : null;
        for (int i = 0; keys != null && i < stored.size(); i++)
            if (sameOn(keys, record, stored.get(i).getAsJsonObject()))
                return i;
        return -1;
    }

    // the first record has each of the keys, with the value the second has
    private static boolean sameOn(JsonArray keys, JsonObject record, JsonObject other) {
        for (JsonElement key : keys)
            if (!record.has(key.getAsString()) || !record.get(key.getAsString()).equals(other.get(key.getAsString())))
                return false;
        return true;
    }

    // a PUT replaces the stored record whose first field (its id) has the same value
    private void replace(JsonArray stored, JsonObject record) {
        Map.Entry<String, JsonElement> idField = record.entrySet().iterator().next();
        for (int i = 0; i < stored.size(); i++) {
            if (idField.getValue().equals(stored.get(i).getAsJsonObject().get(idField.getKey()))) {
                stored.set(i, record);
                return;
            }
        }
        stored.add(record);
    }

    private JsonObject multipart(String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonObject record = new JsonObject();
        JsonArray files = new JsonArray();
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                data.getAsJsonObject("files").addProperty(file.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                files.add(file.group(1));
            } else if (name.find()) {
                record.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        record.add("Files", files);
        return record;
    }

    // the field holds the GroupID, or is a list one of whose items holds it
    private static boolean owns(JsonElement field, JsonElement groupId) {
        if (field == null || !field.isJsonArray())
            return groupId.equals(field);
        for (JsonElement item : field.getAsJsonArray())
            if (item.isJsonObject() ? item.getAsJsonObject().entrySet().stream().anyMatch(e -> groupId.equals(e.getValue())) : groupId.equals(item))
                return true;
        return false;
    }

    // the record's own date: "_date", else its first field named ...DateAD or ...DateOf...AD
    private static String date(JsonObject record) {
        if (record.has("_date"))
            return isoDate(record.get("_date").getAsString());
        for (Map.Entry<String, JsonElement> entry : record.entrySet())
            if (entry.getKey().matches(".*Date(Of\\w+)?AD") && entry.getValue().isJsonPrimitive())
                return isoDate(entry.getValue().getAsString());
        return null;
    }

    private static JsonElement field(JsonObject record, String name) {
        for (Map.Entry<String, JsonElement> entry : record.entrySet())
            if (entry.getKey().equalsIgnoreCase(name))
                return entry.getValue();
        return null;
    }

    private static boolean isNumber(String value) {
        return value.matches("-?\\d+(\\.\\d+)?");
    }

    // yyyy-MM-dd from yyyy-MM-dd or dd-MM-yyyy; null from any other form
    private static String isoDate(String value) {
        if (value.matches("\\d{4}-\\d{2}-\\d{2}.*"))
            return value.substring(0, 10);
        if (value.matches("\\d{2}-\\d{2}-\\d{4}"))
            return value.substring(6) + "-" + value.substring(3, 5) + "-" + value.substring(0, 2);
        return null;
    }

    private static JsonElement strip(JsonElement element) {
        if (element.isJsonObject())
            return visible(element.getAsJsonObject());
        return element;
    }

    private static JsonObject visible(JsonObject record) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : record.entrySet())
            if (!entry.getKey().startsWith("_"))
                copy.add(entry.getKey(), entry.getValue().isJsonObject() ? visible(entry.getValue().getAsJsonObject()) : entry.getValue());
        return copy;
    }

    private static JsonObject json(String name, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object;
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty())
            return values;
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            values.put(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return values;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
