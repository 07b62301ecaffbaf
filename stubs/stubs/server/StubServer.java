/*
 * Stands in for the app's REST server (every endpoint of io.loop.data.network.service under /api/v1).
 * Keeps users, tokens, follows, stars and collections in memory; venues ("sources") and events
 * come from seed.json next to this file, start times counted from now.
 * JSON keys: snake_case where the app's type adapters read them (events, collections), the Java
 * field names where Gson reads the app's classes as they are (venues, users, envelopes).
 * Errors are {"errors":[{"message":...}]}.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {

  static class User {
    String id, email, username, password, token, oauth;
    boolean notifications = true;
    final Set<String> follows = new LinkedHashSet<>(), stars = new HashSet<>();
  }

  static class Venue {
    String id, name, address, description, image, bannerImage, url, phoneNumber;
    double latitude, longitude;
  }

  static class Event {
    String id, source, name, description, price;
    double in_hours, hours;
  }

  static class Collection {
    String id, owner, name;
    long created;
    int order;
    final Set<String> sources = new LinkedHashSet<>();
  }

  static class Seed {
    List<Venue> venues;
    List<Event> events;
  }

  /** A failed request: answered with this status and {"errors":[{"message":...}]}. */
  static class Fail extends RuntimeException {
    final int status;

    Fail(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  private static final String PREFIX = "/api/v1/";
  private static final Set<String> WORDS = Set.of("users", "oauth", "password_reset", "events",
      "current", "starred", "search", "myfeed", "edit", "remove", "sources", "collections",
      "source_collections");

  private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
  private final SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
  private final HttpServer http;
  private final Map<String, Venue> venues = new LinkedHashMap<>();
  private final Map<String, Event> events = new LinkedHashMap<>();
  private final Map<String, Long> starts = new HashMap<>();
  private final List<User> users = new ArrayList<>();
  private final List<Collection> collections = new ArrayList<>();
  private int ids;

  private StubServer(int port) throws IOException {
    Seed seed = gson.fromJson(new InputStreamReader(
        StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
    long hour = 3600_000L, now = System.currentTimeMillis() / hour * hour;
    seed.venues.forEach(v -> venues.put(v.id, v));
    seed.events.sort(Comparator.comparingDouble(e -> e.in_hours));
    for (Event e : seed.events) {
      events.put(e.id, e);
      starts.put(e.id, now + (long) (e.in_hours * hour));
    }
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::handle);
    http.start();
  }

  /** Starts a server on 127.0.0.1; port 0 picks a free one (see port()). */
  public static StubServer start(int port) throws IOException {
    return new StubServer(port);
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** The base URL to hand the app as the system property loop.api.url. */
  public String url() {
    return "http://127.0.0.1:" + port();
  }

  public void stop() {
    http.stop(0);
  }

  public static void main(String[] args) throws IOException {
    StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Stand-in server at " + server.url() + PREFIX);
  }

  private void handle(HttpExchange ex) throws IOException {
    int status = 200;
    JsonElement body;
    try {
      String path = ex.getRequestURI().getPath();
      if (!path.startsWith(PREFIX)) throw new Fail(404, "Not found");
      Map<String, String> params = form(ex.getRequestURI().getRawQuery());
      params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
      body = route(ex, path.substring(PREFIX.length()).split("/"), params);
    } catch (Fail f) {
      status = f.status;
      body = errors(f.getMessage());
    } catch (RuntimeException e) {
      status = 500;
      body = errors(String.valueOf(e));
    }
    byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(status, out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  private JsonElement route(HttpExchange ex, String[] segments, Map<String, String> p) {
    String id = null;
    StringBuilder key = new StringBuilder(ex.getRequestMethod());
    for (String s : segments) {
      boolean word = WORDS.contains(s);
      if (!word) id = s;
      key.append(' ').append(word ? s : "*");
    }
    String auth = ex.getRequestHeaders().getFirst("Authorization");
    String xauth = ex.getRequestHeaders().getFirst("X-Authorization");
    switch (key.toString()) {
      case "GET users": return users(login(auth));
      case "POST users": return users(register(p));
      case "POST users oauth": return users(oauth(need(p, "provider") + ":" + need(p, "access_token")));
      case "POST users password_reset":
        String email = need(p, "email");
        if (find(users, u -> email.equalsIgnoreCase(u.email)) == null)
          throw new Fail(404, "No user with this email");
        System.out.println("Password reset asked for " + email);
        return users();
    }
    User u = find(users, x -> x.token.equals(xauth != null ? xauth : auth));
    if (u == null) throw new Fail(401, "Not authorized");
    switch (key.toString()) {
      case "POST users *":
        if (!u.id.equals(id)) throw new Fail(403, "Not your account");
        u.notifications = "1".equals(p.get("notifications_enabled"))
            || "true".equals(p.get("notifications_enabled"));
        return users(u);
      case "GET events current":
        long now = System.currentTimeMillis(), week = now + 7 * 24 * 3600_000L;
        return events(u, select(events.values(), e -> starts.get(e.id) < week
            && starts.get(e.id) + (long) (e.hours * 3600_000L) > now), Map.of("limit", "10"));
      case "GET events": return events(u, events.values(), p);
      case "GET events *": return events(u, List.of(event(id)), p);
      case "PUT events *": u.stars.add(event(id).id); return events(u, List.of(event(id)), p);
      case "DELETE events *": u.stars.remove(event(id).id); return events(u, List.of(event(id)), p);
      case "GET events starred": return events(u, select(events.values(), e -> u.stars.contains(e.id)), p);
      case "GET events search":
        return events(u, select(events.values(), e -> matches(e.name, p.get("search"))), p);
      case "GET myfeed events": return events(u, select(events.values(), e -> u.follows.contains(e.source)), p);
      case "GET sources * events":
        String source = venue(id).id;
        return events(u, select(events.values(), e -> e.source.equals(source)), p);
      case "GET collections * events":
        Collection c = collection(u, id);
        return events(u, select(events.values(), e -> c.sources.contains(e.source)), p);
      case "GET myfeed": return sources(u, select(venues.values(), v -> u.follows.contains(v.id)), p);
      case "GET sources": return sources(u, venues.values(), p);
      case "GET sources *": return sources(u, List.of(venue(id)), p);
      case "GET sources search":
        return sources(u, select(venues.values(), v -> matches(v.name, p.get("search"))), p);
      case "POST myfeed edit": u.follows.add(venue(need(p, "sourceid")).id); return sources(u, List.of(venue(p.get("sourceid"))), p);
      case "POST myfeed remove": u.follows.remove(venue(need(p, "sourceid")).id); return sources(u, List.of(venue(p.get("sourceid"))), p);
      case "GET collections * sources":
        Collection of = collection(u, id);
        return sources(u, select(venues.values(), v -> of.sources.contains(v.id)), p);
      case "GET collections": return collections(select(collections, x -> x.owner.equals(u.id)));
      case "GET collections *": return collections(List.of(collection(u, id)));
      case "POST collections":
        Collection made = new Collection();
        made.id = String.format("col_%04d", ++ids);
        made.owner = u.id;
        made.name = need(p, "name");
        made.created = System.currentTimeMillis();
        made.order = select(collections, x -> x.owner.equals(u.id)).size();
        collections.add(made);
        return collections(List.of(made));
      case "DELETE collections *":
        collections.remove(collection(u, id));
        return collections(List.of());
      case "POST source_collections":
        Collection to = collection(u, need(p, "collectionid"));
        to.sources.add(venue(need(p, "sourceid")).id);
        return collections(List.of(to));
      case "POST source_collections remove":
        Collection from = collection(u, need(p, "collectionid"));
        from.sources.remove(venue(need(p, "sourceid")).id);
        return collections(List.of(from));
      default: throw new Fail(404, "Not found");
    }
  }

  // ---- users

  /** GET /users: "Basic base64(email:password)", or a token the user already has. */
  private User login(String auth) {
    if (auth != null && auth.startsWith("Basic ")) {
      String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
      int colon = pair.indexOf(':');
      User u = find(users, x -> x.email.equalsIgnoreCase(pair.substring(0, Math.max(colon, 0))));
      if (u == null || colon < 0 || !pair.substring(colon + 1).equals(u.password))
        throw new Fail(401, "Wrong email or password");
      return u;
    }
    User u = find(users, x -> x.token.equals(auth));
    if (u == null) throw new Fail(401, "Wrong email or password");
    return u;
  }

  private User register(Map<String, String> p) {
    String email = need(p, "email");
    need(p, "username");
    if (!need(p, "password").equals(p.get("verify_password"))) throw new Fail(400, "Passwords don't match");
    if (find(users, u -> email.equalsIgnoreCase(u.email)) != null) throw new Fail(409, "This email is already registered");
    User u = newUser(p.get("username"), email);
    u.password = p.get("password");
    return u;
  }

  /** One user per provider token. */
  private User oauth(String key) {
    User u = find(users, x -> key.equals(x.oauth));
    if (u == null) {
      u = newUser(key.substring(0, key.indexOf(':')) + " user", "");
      u.oauth = key;
    }
    return u;
  }

  private User newUser(String username, String email) {
    User u = new User();
    u.id = String.format("usr_%04d", users.size() + 1);
    u.username = username;
    u.email = email;
    u.token = UUID.randomUUID().toString().replace("-", "");
    users.add(u);
    return u;
  }

  // ---- lookups

  private Event event(String id) {
    Event e = events.get(id);
    if (e == null) throw new Fail(404, "No event " + id);
    return e;
  }

  private Venue venue(String id) {
    Venue v = venues.get(id);
    if (v == null) throw new Fail(404, "No source " + id);
    return v;
  }

  private Collection collection(User u, String id) {
    Collection c = find(collections, x -> x.id.equals(id) && x.owner.equals(u.id));
    if (c == null) throw new Fail(404, "No collection " + id);
    return c;
  }

  private static String need(Map<String, String> p, String name) {
    String value = p.get(name);
    if (value == null || value.trim().isEmpty()) throw new Fail(400, "Missing " + name);
    return value;
  }

  private static boolean matches(String text, String query) {
    return query == null || text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
  }

  private static <T> T find(java.util.Collection<T> all, Predicate<T> test) {
    return all.stream().filter(test).findFirst().orElse(null);
  }

  private static <T> List<T> select(java.util.Collection<T> all, Predicate<T> test) {
    return all.stream().filter(test).collect(Collectors.toList());
  }

  /** The slice the app asks for with offset (items already shown) and limit. */
  private static <T> List<T> page(java.util.Collection<T> all, Map<String, String> p) {
    int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
    int limit = Integer.parseInt(p.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE)));
    return all.stream().skip(offset).limit(limit).collect(Collectors.toList());
  }

  private static Map<String, String> form(String raw) {
    Map<String, String> map = new HashMap<>();
    if (raw != null && !raw.isEmpty()) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return map;
  }

  // ---- JSON

  private JsonObject users(User... list) {
    JsonArray array = new JsonArray();
    for (User u : list) {
      JsonObject o = new JsonObject();
      o.addProperty("id", u.id);
      o.addProperty("email", u.email);
      o.addProperty("username", u.username);
      o.addProperty("token", u.token);
      o.addProperty("notificationsEnabled", u.notifications);
      array.add(o);
    }
    return wrap("users", array);
  }

  private JsonObject venueJson(User u, Venue v) {
    JsonObject o = gson.toJsonTree(v).getAsJsonObject();
    o.addProperty("eventCount", select(events.values(), e -> e.source.equals(v.id)).size());
    o.addProperty("followed", u.follows.contains(v.id));
    return o;
  }

  private JsonObject sources(User u, java.util.Collection<Venue> all, Map<String, String> p) {
    JsonArray array = new JsonArray();
    page(all, p).forEach(v -> array.add(venueJson(u, v)));
    return wrap("sources", array);
  }

  private JsonObject events(User u, java.util.Collection<Event> all, Map<String, String> p) {
    JsonArray list = new JsonArray(), linked = new JsonArray();
    Set<String> seen = new HashSet<>();
    for (Event e : page(all, p)) {
      Venue v = venues.get(e.source);
      long start = starts.get(e.id);
      int stars = stars(e.id);
      JsonObject o = gson.toJsonTree(e).getAsJsonObject();
      o.remove("in_hours");
      o.remove("hours");
      o.addProperty("image", "https://images.example/" + e.id + ".png");
      o.addProperty("page_url", v.url + "/events/" + e.id);
      o.addProperty("tickets", v.url + "/tickets/" + e.id);
      o.addProperty("location", v.address);
      o.addProperty("latitude", v.latitude);
      o.addProperty("longitude", v.longitude);
      o.addProperty("start_time", dates.format(new Date(start)));
      o.addProperty("end_time", dates.format(new Date(start + (long) (e.hours * 3600_000L))));
      o.addProperty("starred", u.stars.contains(e.id));
      o.addProperty("star_count", stars);
      o.addProperty("star_rank", 1 + select(events.keySet(), id -> stars(id) > stars).size());
      list.add(o);
      if (seen.add(v.id)) linked.add(venueJson(u, v));
    }
    JsonObject response = wrap("events", list), meta = new JsonObject();
    response.add("linked", wrap("venues", linked));
    meta.addProperty("count", list.size());
    response.add("meta", meta);
    return response;
  }

  private int stars(String eventId) {
    return select(users, u -> u.stars.contains(eventId)).size();
  }

  private JsonObject collections(List<Collection> list) {
    JsonArray array = new JsonArray();
    for (Collection c : list) {
      JsonObject o = new JsonObject();
      o.addProperty("id", c.id);
      o.addProperty("name", c.name);
      o.addProperty("created_at", dates.format(new Date(c.created)));
      o.addProperty("sort_order", c.order);
      array.add(o);
    }
    return wrap("collections", array);
  }

  private static JsonObject errors(String message) {
    JsonObject error = new JsonObject();
    error.addProperty("message", message);
    JsonArray array = new JsonArray();
    array.add(error);
    return wrap("errors", array);
  }

  private static JsonObject wrap(String name, JsonElement value) {
    JsonObject o = new JsonObject();
    o.add(name, value);
    return o;
  }
}
