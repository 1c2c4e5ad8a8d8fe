// Stand-in for the app's backend (POST /api/<name>, form-encoded; upLoadFile multipart) and for the AMap web services the
// app calls (/datasearch/around, /v3/geocode/regeo, /v3/place/text, /v3/direction/driving), neither of which can be had.
// A plain JDK HttpServer on 127.0.0.1 with an in-memory store loaded from seed.json. Alone: java bzw.server.StubServer [port]
package bzw.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StubServer {
    static final String SIGN_KEY = "bzw@sign#2017";
    /** Calls that carry userId + token; the token must belong to the user. */
    static final String AUTH = " messageInfo orderInfoDetail cancelOrder assessOrder endOrder myInfo updateMyInfo myCommonRoute"
            + " delCommonRoute saveCommonRoute myCoupon myPoint myOrderInfo expressService submitOrder feedBack ";

    private final Gson gson = new Gson();
    private final Random rnd = new SecureRandom();
    private final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonObject db;
    private final byte[] carPng;
    private final HttpServer http;

    /** A failed call: envelope code and message. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    private StubServer(int port) throws IOException {
        try (InputStreamReader r = new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(r).getAsJsonObject();
        }
        for (JsonElement e : arr("routes")) places(e.getAsJsonObject());
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject(), driver = find("drivers", "driverId", s(o, "driver"));
            for (Map.Entry<String, JsonElement> d : db.getAsJsonObject("orderDefaults").entrySet()) o.add(d.getKey(), d.getValue());
            if (driver != null) for (Map.Entry<String, JsonElement> d : driver.entrySet()) o.add(d.getKey(), d.getValue());
            o.remove("driver");
            o.remove("driverId");
            places(o);
            fillOrder(o);
        }
        carPng = png();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** The last SMS code issued for (mobile, type) and not yet used, or null. */
    public synchronized String smsCode(String mobile, String type) { return codes.get(mobile + "#" + type); }

    public synchronized String orderStatus(String orderId) { return s(find("orders", "orderId", orderId), "status"); }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 38082);
        System.out.println("Stub server at " + s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), ct = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody()), out = null;
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        if (ct != null && ct.startsWith("multipart/")) p.put("__upload", upload(body, ct));
        else form(new String(body, StandardCharsets.UTF_8), p);
        String type = "application/json;charset=utf-8";
        if (path.startsWith("/api/")) {
            out = gson.toJson(api(path.substring(5), p)).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/img/car.png") && ex.getRequestMethod().equals("GET")) {
            out = carPng;
            type = "image/png";
        } else if (path.startsWith("/upload/")) {
            out = uploads.get(path.substring(8));
            type = URLConnection.guessContentTypeFromName(path);
        } else if (path.startsWith("/page/") && db.getAsJsonObject("pages").has(path.substring(6))) {
            JsonObject pg = db.getAsJsonObject("pages").getAsJsonObject(path.substring(6));
            out = ("<html><head><meta charset=\"utf-8\"><title>" + s(pg, "title") + "</title></head><body><h3>" + s(pg, "title")
                    + "</h3><p>" + s(pg, "text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=utf-8";
        } else {
            JsonObject r = amap(path, p);
            if (r != null) out = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Stores the file of a multipart upload (the app sends one file part) and returns the name it is served under. */
    private String upload(byte[] body, String ct) {
        String s = new String(body, StandardCharsets.ISO_8859_1), end = "\r\n--" + ct.substring(ct.indexOf("boundary=") + 9);
        Matcher file = Pattern.compile("filename=\"[^\"]*(\\.\\w+)\"").matcher(s);
        file.find();
        int from = s.indexOf("\r\n\r\n", file.end()) + 4;
        String n = "u" + (uploads.size() + 1) + file.group(1);
        uploads.put(n, s.substring(from, s.indexOf(end, from)).getBytes(StandardCharsets.ISO_8859_1));
        return n;
    }

    // ---------------------------------------------------------------- backend

    private JsonObject api(String name, Map<String, String> p) {
        JsonObject r = new JsonObject();
        try {
            JsonElement data = call(name, p);
            r.addProperty("code", 0);
            r.addProperty("msg", "成功");
            r.add("data", data);
        } catch (Fail f) {
            r.addProperty("code", f.code);
            r.addProperty("msg", f.getMessage());
        }
        return r;
    }

    private JsonElement call(String name, Map<String, String> p) {
        String uid = p.get("userId"), mobile = p.get("mobile"), type = p.get("type");
        if (AUTH.contains(" " + name + " ") && (uid == null || !uid.equals(tokens.get(p.get("token")))))
            throw new Fail(1001, "登录已失效，请重新登录");
        JsonObject user = find("users", "userId", uid), o;
        switch (name) {
            case "login":
                o = find("users", "mobile", mobile);
                if (o == null || !s(o, "password").equals(p.get("password"))) throw fail("用户名或密码错误");
                return userInfo(o);
            case "getMobileCode": {
                if (!md5(mobile + SIGN_KEY).equals(p.get("sign"))) throw fail("签名错误");
                boolean known = find("users", "mobile", mobile) != null;
                if ("1".equals(type) && known) throw fail("该手机号已注册");
                if (!"1".equals(type) && !known) throw fail("该手机号未注册");
                String code = String.format("%06d", rnd.nextInt(1000000));
                codes.put(mobile + "#" + type, code);
                System.out.println("SMS to " + mobile + " type " + type + ": " + code);
                return null;
            }
            case "quickLogin":
                useCode(mobile, "3", p.get("checkCode"));
                return userInfo(find("users", "mobile", mobile));
            case "resetPwd":
                useCode(mobile, type, p.get("checkCode"));
                o = find("users", "mobile", mobile);
                if ("1".equals(type)) { // the code was only sent for an unregistered phone
                    o = obj("userId", nextId("users", "userId"), "mobile", mobile, "userName", mobile, "trueName", "", "photo", "");
                    arr("users").add(o);
                }
                o.addProperty("password", p.get("password"));
                return null;
            case "logout":
                tokens.values().removeIf(v -> v.equals(uid));
                return null;
            case "querySysDict":
            case "querySysDictUrl": {
                JsonArray out = new JsonArray();
                for (JsonElement e : db.getAsJsonObject("dict").getAsJsonArray(p.get("dictType")))
                    out.add(obj("label", s(e.getAsJsonObject(), "label"), "value", abs(s(e.getAsJsonObject(), "value"))));
                return out;
            }
            case "messageInfo": {
                JsonArray out = new JsonArray();
                for (JsonObject e : where("messages", null, null)) if (!e.has("userId") || s(e, "userId").equals(uid)) out.add(e);
                return out;
            }
            case "orderInfoDetail":
                return order(p);
            case "cancelOrder":
                o = order(p);
                if (!s(o, "status").equals("1") && !s(o, "status").equals("2")) throw fail("当前订单不可取消");
                o.addProperty("status", "4");
                return new JsonPrimitive("取消成功");
            case "assessOrder":
                o = order(p);
                if (!s(o, "status").equals("6")) throw fail("当前订单不可评价");
                o.addProperty("status", "7");
                return new JsonPrimitive("评价成功");
            case "endOrder":
                o = order(p);
                if (!s(o, "status").equals("3")) throw fail("当前订单不可结束");
                if ("1".equals(type)) o.addProperty("status", "5");
                return obj("orderId", s(o, "orderId"), "type", type);
            case "queryQuestionDetials":
                o = find("questions", "id", p.get("questionId"));
                if (o == null) throw fail("问题不存在");
                return o;
            case "myInfo":
                return obj("mobile", s(user, "mobile"), "trueName", s(user, "trueName"), "photo", abs(s(user, "photo")));
            case "updateMyInfo":
                for (String k : new String[]{"photo", "userName", "trueName"})
                    if (p.get(k) != null) user.addProperty(k, p.get(k));
                return null;
            case "upLoadFile":
                return new JsonPrimitive("/upload/" + p.get("__upload"));
            case "myCommonRoute":
                return page(where("routes", "userId", uid), p);
            case "delCommonRoute":
                arr("routes").remove(find("routes", "routeId", p.get("routeId")));
                return new JsonPrimitive("删除成功");
            case "saveCommonRoute": {
                String id = p.get("routeId");
                if (id == null) {
                    o = obj("routeId", id = nextId("routes", "routeId"));
                    arr("routes").add(o);
                } else o = find("routes", "routeId", id);
                for (Map.Entry<String, String> e : p.entrySet()) if (!e.getKey().equals("token")) o.addProperty(e.getKey(), e.getValue());
                return new JsonPrimitive(id);
            }
            case "myCoupon":
                return page(where("coupons", "userId", uid), p);
            case "myPoint": {
                List<JsonObject> l = where("points", "userId", uid);
                int total = 0;
                for (JsonObject e : l) total += e.get("cost").getAsInt();
                o = new JsonObject();
                o.addProperty("totalCost", total);
                o.add("costList", page(l, p));
                return o;
            }
            case "myOrderInfo": {
                List<JsonObject> l = where("orders", "userId", uid);
                String st = p.get("status");
                if (st != null) l.removeIf(e -> !st.equals(s(e, "status")));
                l.sort(Comparator.comparing((JsonObject e) -> s(e, "createTime")).reversed());
                return page(l, p);
            }
            case "expressService": {
                double lon = Double.parseDouble(p.get("lon")), lat = Double.parseDouble(p.get("lat"));
                String kw = p.get("keyWords");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : where("couriers", null, null))
                    if (s(c, "expressName").contains(kw)) l.add(c);
                l.sort(Comparator.comparingDouble(c -> dist(c, lon, lat)));
                JsonArray out = new JsonArray();
                for (JsonElement e : page(l, p)) {
                    JsonObject c = e.getAsJsonObject();
                    out.add(obj("expressName", s(c, "expressName"), "courierName", s(c, "courierName"), "telephone", s(c, "telephone"),
                            "distance", String.format(Locale.US, "%.1fkm", dist(c, lon, lat) / 1000)));
                }
                return out;
            }
            case "queryAutoType":
                return arr("carTypes");
            case "queryChargeStandard":
                for (JsonObject e : where("prices", "cityCode", p.get("cityCode")))
                    if (s(e, "autoType").equals(p.get("autoType")))
                        return obj("startPrice", s(e, "startPrice"), "startDistance", s(e, "startDistance"), "perKmPrice", s(e, "perKmPrice"));
                throw fail("该城市暂无此车型价格");
            case "checkOpenCity":
                o = find("cities", "cityCode", p.get("cityCode"));
                if (o == null) throw fail("该城市暂未开通服务");
                return new JsonPrimitive(s(o, "cityName"));
            case "submitOrder": {
                String id = nextId("orders", "orderId");
                o = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) if (!e.getKey().equals("token")) o.addProperty(e.getKey(), e.getValue());
                o.addProperty("orderId", id);
                o.addProperty("orderNo", "BZW" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
                o.addProperty("status", "1");
                o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                fillOrder(o);
                arr("orders").add(o);
                return new JsonPrimitive(id);
            }
            case "feedBack":
                return new JsonPrimitive("反馈成功");
            default:
                throw fail("接口不存在: " + name);
        }
    }

    private static Fail fail(String msg) { return new Fail(1, msg); }

    private void useCode(String mobile, String type, String code) {
        if (!code.equals(codes.get(mobile + "#" + type))) throw fail("验证码错误");
        codes.remove(mobile + "#" + type);
    }

    private JsonObject userInfo(JsonObject u) {
        String token = java.util.UUID.randomUUID().toString();
        tokens.put(token, s(u, "userId"));
        return obj("userId", s(u, "userId"), "token", token, "mobile", s(u, "mobile"), "userName", s(u, "userName"),
                "trueName", s(u, "trueName"), "photo", abs(s(u, "photo")));
    }

    private JsonObject order(Map<String, String> p) {
        JsonObject o = find("orders", "orderId", p.get("orderId"));
        if (o == null) throw fail("订单不存在");
        return o;
    }

    /** Adds the names the detail/list beans read: startAddress, endAddress, cityName, autoTypeDesc. */
    private void fillOrder(JsonObject o) {
        o.addProperty("startAddress", s(o, "startAddr"));
        o.addProperty("endAddress", s(o, "endAddr"));
        o.addProperty("cityName", s(find("cities", "cityCode", s(o, "cityCode")), "cityName"));
        o.addProperty("autoTypeDesc", s(find("carTypes", "autoType", s(o, "autoType")), "autoTypeDesc"));
    }

    /** Seed shorthand: "start" and "end" name places; fills start/end Title, Addr, Lat, Lon, and cityCode from the start. */
    private void places(JsonObject o) {
        for (String end : new String[]{"start", "end"}) {
            JsonObject pl = find("places", "name", s(o, end));
            o.remove(end);
            o.addProperty(end + "Title", s(pl, "name"));
            o.addProperty(end + "Addr", s(pl, "address"));
            o.addProperty(end + "Lat", s(pl, "lat"));
            o.addProperty(end + "Lon", s(pl, "lon"));
            if (!o.has("cityCode")) o.addProperty("cityCode", s(pl, "cityCode"));
        }
    }

    private static JsonArray page(List<JsonObject> l, Map<String, String> p) {
        int size = Integer.parseInt(p.get("pageSize")), from = (Integer.parseInt(p.get("pageNum")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(l.size(), from + size); i++) out.add(l.get(i));
        return out;
    }

    // ---------------------------------------------------------------- AMap web services

    private JsonObject amap(String path, Map<String, String> p) {
        JsonObject r = new JsonObject();
        // No AMap key parameter is read or checked on any of these paths, whereas the real web
        // services refuse a request that lacks a valid key.
        switch (path) {
            case "/datasearch/around": {
                // The real cloud-map around search also requires a tableid naming the data table.
                // This stub ignores it and searches the seed "cars" table for every request.
                double[] c = lonLat(p.get("center"));
                double radius = Double.parseDouble(p.get("radius"));
                JsonArray datas = new JsonArray();
                for (JsonObject car : where("cars", null, null))
                    if (dist(car, c[0], c[1]) <= radius)
                        datas.add(obj("_id", s(car, "_id"), "_name", s(car, "_name"), "_location", s(car, "lon") + "," + s(car, "lat"),
                                "autoImgUrl", url() + "/img/car.png"));
                r.addProperty("status", "1");
                r.addProperty("info", "OK");
                r.add("datas", datas);
                return r;
            }
            // Unlike the real regeo service, this response carries no status or info fields. It
            // also answers with the seed place nearest to the location, however far away it is,
            // rather than the address at that point.
            case "/v3/geocode/regeo": {
                double[] c = lonLat(p.get("location"));
                List<JsonObject> l = where("places", null, null);
                l.sort(Comparator.comparingDouble(e -> dist(e, c[0], c[1])));
                JsonObject n = l.get(0), comp = new JsonObject(), geo = new JsonObject();
                for (String k : new String[]{"province", "city", "district"}) comp.addProperty(k, s(n, k));
                comp.addProperty("citycode", s(n, "cityCode"));
                comp.add("streetNumber", obj("street", s(n, "street")));
                geo.addProperty("formatted_address", s(n, "province") + s(n, "city") + s(n, "district") + s(n, "township") + s(n, "address"));
                geo.add("addressComponent", comp);
                r.add("regeocode", geo);
                return r;
            }
            // The real text search returns results a page at a time (offset and page parameters)
            // and sends status and info fields. This stub returns every match at once without
            // them. It also compares city only with a seed cityCode, while the real service also
            // accepts a city name.
            case "/v3/place/text": {
                String kw = p.get("keywords"), city = p.get("city");
                JsonArray pois = new JsonArray();
                for (JsonObject e : where("places", null, null))
                    if ((city == null || city.equals(s(e, "cityCode"))) && (s(e, "name").contains(kw) || s(e, "address").contains(kw)))
                        pois.add(obj("name", s(e, "name"), "address", s(e, "address"), "location", s(e, "lon") + "," + s(e, "lat")));
                r.add("pois", pois);
                return r;
            }
            case "/v3/direction/driving": {
                List<double[]> pts = new ArrayList<>();
                pts.add(lonLat(p.get("origin")));
                if (p.get("waypoints") != null) for (String w : p.get("waypoints").split(";")) pts.add(lonLat(w));
                pts.add(lonLat(p.get("destination")));
                double sum = 0;
                // The path distance is the sum of straight great-circle legs between the points,
                // not the road distance the real driving service reports. For example, origin and
                // destination one degree of latitude apart give about 111195 metres, whatever
                // roads lie between.
                for (int i = 1; i < pts.size(); i++) sum += dist(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]);
                JsonArray paths = new JsonArray();
                // The real driving response gives each path a duration and steps as well, and
                // sends status, info and count. Here only paths[0].distance is filled.
                paths.add(obj("distance", String.valueOf(Math.round(sum))));
                JsonObject route = new JsonObject();
                route.add("paths", paths);
                r.add("route", route);
                return r;
            }
            default:
                return null;
        }
    }

    private static double[] lonLat(String s) {
        String[] a = s.split(",");
        return new double[]{Double.parseDouble(a[0]), Double.parseDouble(a[1])};
    }

    private static double dist(JsonObject o, double lon, double lat) {
        return dist(o.get("lon").getAsDouble(), o.get("lat").getAsDouble(), lon, lat);
    }

    /** Great-circle distance in metres. */
    static double dist(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- store helpers

    private JsonArray arr(String table) { return db.getAsJsonArray(table); }

    /** Rows of a table whose key equals value (all rows when key is null), as a new list. */
    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(table))
            if (key == null || (value != null && value.equals(s(e.getAsJsonObject(), key)))) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    private String nextId(String table, String key) {
        int max = 0;
        for (JsonObject e : where(table, null, null)) max = Math.max(max, Integer.parseInt(s(e, key)));
        return String.valueOf(max + 1);
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private String abs(String v) { return v != null && v.startsWith("/") ? url() + v : v; }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /** The car icon: an orange disc on a transparent 40x40 square. */
    private static byte[] png() throws IOException {
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 40; y++)
            for (int x = 0; x < 40; x++)
                if ((x - 19.5) * (x - 19.5) + (y - 19.5) * (y - 19.5) <= 380) img.setRGB(x, y, 0xFFFF8800);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }
}
