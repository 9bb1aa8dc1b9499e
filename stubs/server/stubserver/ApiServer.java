// Stand-in for the app's API server (the machine has none), written for the tests and the start
// command: the endpoints that ComModel calls, over state kept in memory and seeded from
// stubs/server/seed.json. Every reply is computed from that state and the request.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Office meal ordering API on 127.0.0.1 with a free port. Replies are
 * {"code", "message", "data"} with HTTP 200: "200" success, "101" no valid login (the token
 * travels in the "authorization" header), any other code carries a message for the user.
 * Employees book meal slots (date, AM lunch / PM dinner); a company administrator sees the same
 * bookings as one order per date and meal, which he can close (4), reopen (-1), confirm (1) or
 * edit. Images are solid-colour PNGs served at /img/NAME.png.
 */
public final class ApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final List<String> TYPES = Arrays.asList("AM", "PM");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** Working days, from the first one on or after today, whose slots the schedule lists. */
    private static final int WINDOW = 5;
    private static final int OPEN = -1, CLOSED = 4, NOT_BOOKED = -2;

    private final Path seedFile;
    private final HttpServer server;
    private Seed seed;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> failures = new HashMap<>();

    private ApiServer(Path seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
    }

    /** Starts the server with the state of the given seed file. */
    public static ApiServer start(Path seedFile) throws IOException {
        ApiServer api = new ApiServer(seedFile);
        // The dispatcher thread takes the daemon flag of the thread that starts it.
        Thread starter = new Thread(api.server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return api;
    }

    /** The base URL, "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Puts the state back to the seed: users, bookings and order statuses; logins are dropped. */
    public synchronized void reset() {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Category category : seed.categories) {
            for (SubCategory sub : category.childrens) {
                for (Spu spu : sub.spus) {
                    spu.categoryName = sub.name;
                }
            }
        }
        for (Booking booking : seed.bookings) {
            booking.date = workDay(booking.day);
        }
        for (SeedOrder order : seed.orders) {
            seed.orderStatus.put(orderId(workDay(order.day), order.type), order.status);
        }
        tokens.clear();
        failures.clear();
    }

    /** For tests: the next request to the path is answered with this error code. */
    public synchronized void failNext(String path, String code) {
        failures.put(path, code);
    }

    /** Sets the latest Android version that the version check answers, until the next reset. */
    public synchronized void setAndroidVersion(String appVersion, boolean forceUpdate) {
        Version version = seed.versions.get("Android");
        version.appVersion = appVersion;
        version.forceUpdate = forceUpdate;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes;
        String contentType;
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            bytes = png(path);
            contentType = "image/png";
        } else {
            Map<String, Object> reply = new LinkedHashMap<>();
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonObject body = GSON.fromJson(reader, JsonObject.class);
                Object data;
                synchronized (this) {
                    data = handle(path, body == null ? new JsonObject() : body,
                            exchange.getRequestHeaders().getFirst("authorization"));
                }
                reply.put("code", "200");
                reply.put("message", "成功");
                reply.put("data", data);
            } catch (RuntimeException e) {
                reply.put("code", e instanceof ApiError ? ((ApiError) e).code : "500");
                reply.put("message", e instanceof ApiError ? e.getMessage() : "服务器错误");
                reply.put("data", null);
            }
            bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            contentType = "application/json;charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object handle(String path, JsonObject body, String token) {
        if (failures.containsKey(path)) {
            throw new ApiError(failures.remove(path), "服务器繁忙，请稍后再试");
        }
        switch (path) {
            case "/api/user/login":
                return login(body);
            case "/api/user/pwd/change":
                return changePwd(user(token), body);
            case "/api/user/info":
                return map("companyAdmin", user(token).companyAdmin);
            case "/api/index/info":
                return indexInfo();
            case "/api/prod/search":
                return search(text(body, "name"));
            case "/api/category/info":
                user(token);
                return chooseClasses();
            case "/api/order/schedule/list":
                return schedule(user(token));
            case "/api/order/schedule/alter":
                return alter(user(token), body);
            case "/api/order/schedule/change/spu":
                return changeSpu(user(token), body);
            case "/api/order/schedule/order/history":
                return history(user(token), body);
            case "/api/system/getBulletinBoard":
                return seed.notice;
            case "/api/system/getPrivacyPolicyDetailByCode":
                return policy(text(body, "code"));
            case "/api/app/version/check":
                return version(text(body, "appType"));
            case "/api/order/getOrders":
                admin(token);
                return orders(body);
            case "/api/order/changeOrderStatus":
                admin(token);
                return changeOrderStatus(body);
            case "/api/order/getOrderDetail":
                admin(token);
                return orderDetail(text(body, "id"));
            case "/api/order/saveOrUpdateOrder":
                admin(token);
                return saveOrder(body);
            default:
                throw new ApiError("404", "接口不存在");
        }
    }

    // ---- users ----

    private User user(String token) {
        User user = token == null ? null : tokens.get(token);
        if (user == null) {
            throw new ApiError("101", "登录已失效，请重新登录");
        }
        return user;
    }

    private void admin(String token) {
        if (!user(token).companyAdmin) {
            throw new ApiError("403", "仅公司管理员可以操作订单");
        }
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private Object login(JsonObject body) {
        String loginName = text(body, "loginName");
        for (User user : seed.users) {
            if (user.loginName.equals(loginName) && user.password.equals(text(body, "loginPwd"))) {
                return map("authorization", newToken(user),
                        "userInfo", map("userName", user.userName, "companyAdmin", user.companyAdmin));
            }
        }
        throw new ApiError("400", "用户名或密码错误");
    }

    private Object changePwd(User user, JsonObject body) {
        String newPwd = text(body, "newPwd");
        if (!user.loginName.equals(text(body, "loginName")) || !user.password.equals(text(body, "loginPwd"))) {
            throw new ApiError("400", "原密码错误");
        }
        if (newPwd.isEmpty()) {
            throw new ApiError("400", "新密码不能为空");
        }
        if (!newPwd.equals(text(body, "repeatNewPwd"))) {
            throw new ApiError("400", "两次输入的新密码不一致");
        }
        user.password = newPwd;
        tokens.values().removeIf(u -> u == user);
        return newToken(user);
    }

    // ---- menu, notice, policy, version ----

    private Object indexInfo() {
        List<Object> carousels = new ArrayList<>();
        for (String image : seed.carousels) {
            carousels.add(map("carouselImage", image));
        }
        List<Object> dishes = new ArrayList<>();
        for (Category category : seed.categories) {
            List<Object> childrens = new ArrayList<>();
            for (SubCategory sub : category.childrens) {
                List<Object> spus = new ArrayList<>();
                for (Spu spu : sub.spus) {
                    spus.add(map("name", spu.name, "image", spu.image(), "detail", spu.detail));
                }
                childrens.add(map("name", sub.name, "spus", spus));
            }
            dishes.add(map("name", category.name, "imgUrl", category.imgUrl,
                    "imgSelectedUrl", category.imgSelectedUrl, "childrens", childrens));
        }
        List<Object> prices = new ArrayList<>();
        for (PriceGroup group : seed.prices) {
            List<Object> spus = new ArrayList<>();
            for (Spu spu : allSpus()) {
                if (spu.price == group.price) {
                    spus.add(map("name", spu.name, "categoryName", spu.categoryName, "appImage", spu.image(),
                            "appImageRatio", "1", "detail", spu.detail));
                }
            }
            prices.add(map("name", group.name, "spus", spus));
        }
        return map("carousels", carousels, "dishes", dishes, "prices", prices);
    }

    private Object search(String name) {
        List<Object> result = new ArrayList<>();
        for (Spu spu : allSpus()) {
            if (!name.isEmpty() && spu.name.contains(name)) {
                result.add(map("name", spu.name, "image", spu.image(), "price", spu.price + "元", "detail", spu.detail));
            }
        }
        return result;
    }

    /** Each dish category with all its dishes, and its dishes again by price group. */
    private Object chooseClasses() {
        List<Object> classes = new ArrayList<>();
        for (Category category : seed.categories) {
            List<Spu> spus = new ArrayList<>();
            for (SubCategory sub : category.childrens) {
                spus.addAll(sub.spus);
            }
            List<Object> childrens = new ArrayList<>();
            for (PriceGroup group : seed.prices) {
                List<Object> groupSpus = new ArrayList<>();
                for (Spu spu : spus) {
                    if (spu.price == group.price) {
                        groupSpus.add(chooseDetail(spu));
                    }
                }
                childrens.add(map("name", group.name, "spus", groupSpus));
            }
            List<Object> details = new ArrayList<>();
            for (Spu spu : spus) {
                details.add(chooseDetail(spu));
            }
            classes.add(map("name", category.name, "spus", details, "childrens", childrens));
        }
        return classes;
    }

    private static Object chooseDetail(Spu spu) {
        return map("id", spu.id, "name", spu.name, "image", spu.image(), "categoryName", spu.categoryName,
                "price", spu.price);
    }

    private Object policy(String code) {
        String html = seed.policies.get(code);
        if (html == null) {
            throw new ApiError("400", "协议不存在");
        }
        return html;
    }

    private Object version(String appType) {
        Version version = seed.versions.get(appType);
        if (version == null) {
            throw new ApiError("400", "未知的应用类型");
        }
        return map("appVersion", version.appVersion, "downloadUrl", baseUrl() + version.downloadUrl.substring(1),
                "remark", version.remark, "forceUpdate", version.forceUpdate);
    }

    // ---- the employee's meal slots ----

    private Object schedule(User user) {
        List<Object> slots = new ArrayList<>();
        for (int day = 0; day < WINDOW; day++) {
            LocalDate date = workDay(day);
            for (String type : TYPES) {
                Booking booking = find(user.employeeId, date, type, null);
                int status = orderStatus(date, type);
                if (status != CLOSED && (booking == null || booking.cancelled)) {
                    status = NOT_BOOKED;
                }
                Map<String, Object> slot = record(user, date, type, booking);
                slot.put("status", status);
                slot.put("standardPrice", seed.standardPrice.get(type));
                slots.add(slot);
            }
        }
        return slots;
    }

    /** The fields that a schedule slot and an order record share. */
    private Map<String, Object> record(User user, LocalDate date, String type, Booking booking) {
        Spu spu = booking == null ? null : spu(booking.spuId);
        return map("orderDetailId", user.employeeId + "_" + date + "_" + type, "type", type,
                "dayOfWeek", date.getDayOfWeek().getValue(), "date", date.toString(),
                "spuSelected", spu == null ? 0 : 1, "spuId", spu == null ? null : spu.id,
                "spuName", spu == null ? null : spu.name);
    }

    private Object alter(User user, JsonObject body) {
        Slot slot = slot(user, text(body, "orderDetailId"));
        Booking booking = find(user.employeeId, slot.date, slot.type, null);
        switch (text(body, "type")) {
            case "ordering":
                if (booking == null) {
                    booking = new Booking();
                    booking.employeeId = user.employeeId;
                    booking.date = slot.date;
                    booking.type = slot.type;
                    seed.bookings.add(booking);
                }
                booking.cancelled = false;
                return null;
            case "cancel":
                if (booking == null || booking.cancelled) {
                    throw new ApiError("400", "尚未订餐");
                }
                booking.cancelled = true;
                return null;
            default:
                throw new ApiError("400", "参数错误");
        }
    }

    private Object changeSpu(User user, JsonObject body) {
        Slot slot = slot(user, text(body, "orderDetailId"));
        Booking booking = find(user.employeeId, slot.date, slot.type, null);
        Spu spu = spu(text(body, "spuId"));
        if (booking == null || booking.cancelled) {
            throw new ApiError("400", "请先订餐");
        }
        if (spu == null) {
            throw new ApiError("400", "菜品不存在");
        }
        if (spu.price > seed.standardPrice.get(slot.type)) {
            throw new ApiError("400", "所选套餐超出餐标");
        }
        booking.spuId = spu.id;
        return null;
    }

    /** The slot that an orderDetailId (EMPLOYEE_DATE_TYPE) names, when it can still be changed. */
    private Slot slot(User user, String orderDetailId) {
        String[] parts = orderDetailId.split("_");
        if (parts.length != 3 || !parts[0].equals(user.employeeId) || !TYPES.contains(parts[2])) {
            throw new ApiError("400", "订餐记录不存在");
        }
        Slot slot = new Slot();
        slot.date = date(parts[1]);
        slot.type = parts[2];
        int status = orderStatus(slot.date, slot.type);
        if (slot.date.isBefore(LocalDate.now())) {
            throw new ApiError("400", "已过订餐时间");
        }
        if (status == CLOSED) {
            throw new ApiError("400", "管理员已关闭该餐，无法修改");
        }
        if (status != OPEN) {
            throw new ApiError("400", "订单已确认，无法修改");
        }
        return slot;
    }

    private Object history(User user, JsonObject body) {
        String status = text(body, "status");
        String start = text(body, "startDate");
        String end = text(body, "endDate");
        List<Booking> bookings = new ArrayList<>();
        for (Booking booking : seed.bookings) {
            String date = booking.date.toString();
            if (booking.employeeId.equals(user.employeeId)
                    && (status.isEmpty() || status.equals(recordStatus(booking)))
                    && (start.isEmpty() || date.compareTo(start) >= 0)
                    && (end.isEmpty() || date.compareTo(end) <= 0)) {
                bookings.add(booking);
            }
        }
        bookings.sort(Comparator.comparing((Booking b) -> b.date).reversed().thenComparing(b -> b.type));
        List<Object> records = new ArrayList<>();
        for (Booking booking : page(bookings, body, 20)) {
            Map<String, Object> record = record(user, booking.date, booking.type, booking);
            record.put("status", recordStatus(booking));
            record.put("standPrice", seed.standardPrice.get(booking.type));
            records.add(record);
        }
        return records;
    }

    /** "cancel" when cancelled or the meal is closed; "selected" once confirmed or past; else "ordering". */
    private String recordStatus(Booking booking) {
        int status = orderStatus(booking.date, booking.type);
        if (booking.cancelled || status == CLOSED) {
            return "cancel";
        }
        return status != OPEN || booking.date.isBefore(LocalDate.now()) ? "selected" : "ordering";
    }

    // ---- the administrator's orders: one per date and meal, built from the bookings ----

    private Object orders(JsonObject body) {
        int group = number(body, "status", 0);
        TreeSet<String> ids = new TreeSet<>();
        for (int day = 0; day < WINDOW; day++) {
            for (String type : TYPES) {
                ids.add(orderId(workDay(day), type));
            }
        }
        for (Booking booking : seed.bookings) {
            ids.add(orderId(booking.date, booking.type));
        }
        ids.addAll(seed.orderStatus.keySet());
        List<String> matching = new ArrayList<>();
        for (String id : ids) {
            int status = seed.orderStatus.getOrDefault(id, OPEN);
            if (group == 0 ? status == OPEN || status == CLOSED : status == group) {
                matching.add(id);
            }
        }
        List<Object> orders = new ArrayList<>();
        for (String id : page(matching, body, 10)) {
            LocalDate date = date(id.split("_")[0]);
            String type = id.split("_")[1];
            orders.add(map("id", id, "status", orderStatus(date, type), "mode", seed.modes.get(type),
                    "week", week(date), "type", typeName(type), "date", date.toString(), "count", count(date, type)));
        }
        return orders;
    }

    private Object changeOrderStatus(JsonObject body) {
        String id = text(body, "id");
        LocalDate date = orderDate(id);
        String type = id.split("_")[1];
        int status = number(body, "status", 0);
        if (status != OPEN && (status < 1 || status > CLOSED)) {
            throw new ApiError("400", "订单状态无效");
        }
        if (status == 1 && orderStatus(date, type) == CLOSED) {
            throw new ApiError("400", "该餐已关闭，无法确认");
        }
        seed.orderStatus.put(orderId(date, type), status);
        return null;
    }

    private Object orderDetail(String id) {
        LocalDate date = orderDate(id);
        String type = id.split("_")[1];
        int status = orderStatus(date, type);
        List<Object> lines = new ArrayList<>();
        if ("pers".equals(seed.modes.get(type))) {
            for (Booking booking : seed.bookings) {
                if (booking.date.equals(date) && booking.type.equals(type)) {
                    User user = employee(booking.employeeId);
                    lines.add(line(booking.employeeId, user == null ? "追加" : user.userName, booking.spuId, type,
                            booking.count, booking.cancelled ? NOT_BOOKED : status));
                }
            }
        } else {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Booking booking : active(date, type)) {
                counts.merge(booking.spuId, booking.count, Integer::sum);
            }
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                lines.add(line("", "", entry.getKey(), type, entry.getValue(), status));
            }
        }
        return map("orderVO", map("date", date.toString(), "week", week(date), "type", typeName(type),
                "count", count(date, type)), "orderDetailVO", lines);
    }

    private Object line(String employeeId, String employeeName, String spuId, String type, int count, int status) {
        Spu spu = spu(spuId);
        double price = spu == null ? seed.standardPrice.get(type) : spu.price;
        return map("employeeId", employeeId, "employeeName", employeeName, "spuId", spuId,
                "spuName", spu == null ? "未选餐" : spu.name, "standardPrice", String.valueOf(price),
                "count", count, "status", status, "addTo", false);
    }

    /**
     * Per person: added lines become extra portions, status -2 cancels a booking and any other
     * status keeps or restores it. By portions: each dish's count becomes the line's count, by
     * extra portions or by taking portions off its bookings, the last first.
     */
    private Object saveOrder(JsonObject body) {
        String id = text(body, "orderId");
        LocalDate date = orderDate(id);
        String type = id.split("_")[1];
        if (orderStatus(date, type) != OPEN) {
            throw new ApiError("400", "订单已确认或已关闭，无法修改");
        }
        JsonArray lines = body.has("orderDetails") ? body.getAsJsonArray("orderDetails") : new JsonArray();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            String spuId = text(line, "spuId").isEmpty() ? null : text(line, "spuId");
            int count = number(line, "count", 0);
            if ("pers".equals(seed.modes.get(type))) {
                Booking booking = find(text(line, "employeeId"), date, type, spuId);
                if (line.has("addTo") && line.get("addTo").getAsBoolean()) {
                    addPortions(date, type, spuId, count);
                } else if (booking != null) {
                    booking.cancelled = number(line, "status", OPEN) == NOT_BOOKED;
                }
                continue;
            }
            List<Booking> bookings = new ArrayList<>();
            for (Booking booking : active(date, type)) {
                if (Objects.equals(booking.spuId, spuId)) {
                    bookings.add(booking);
                    count -= booking.count;
                }
            }
            if (count > 0) {
                addPortions(date, type, spuId, count);
            }
            for (int i = bookings.size() - 1; count < 0 && i >= 0; i--) {
                Booking booking = bookings.get(i);
                int taken = Math.min(booking.count, -count);
                booking.count -= taken;
                count += taken;
                if (booking.count == 0) {
                    booking.count = 1;
                    booking.cancelled = true;
                }
            }
        }
        return null;
    }

    /** Adds portions of a dish to the meal's extra portions (the booking of employee ""). */
    private void addPortions(LocalDate date, String type, String spuId, int portions) {
        Booking extra = find("", date, type, spuId);
        if (extra == null) {
            extra = new Booking();
            extra.date = date;
            extra.type = type;
            extra.spuId = spuId;
            extra.cancelled = true;
            seed.bookings.add(extra);
        }
        extra.count = extra.cancelled ? portions : extra.count + portions;
        extra.cancelled = false;
    }

    // ---- state helpers ----

    /** The booking of that employee ("" for extra portions) and meal; extra portions also match the dish. */
    private Booking find(String employeeId, LocalDate date, String type, String spuId) {
        for (Booking booking : seed.bookings) {
            if (booking.employeeId.equals(employeeId) && booking.date.equals(date) && booking.type.equals(type)
                    && (!employeeId.isEmpty() || Objects.equals(booking.spuId, spuId))) {
                return booking;
            }
        }
        return null;
    }

    private List<Booking> active(LocalDate date, String type) {
        List<Booking> result = new ArrayList<>();
        for (Booking booking : seed.bookings) {
            if (booking.date.equals(date) && booking.type.equals(type) && !booking.cancelled) {
                result.add(booking);
            }
        }
        return result;
    }

    private int count(LocalDate date, String type) {
        int count = 0;
        for (Booking booking : active(date, type)) {
            count += booking.count;
        }
        return count;
    }

    private int orderStatus(LocalDate date, String type) {
        return seed.orderStatus.getOrDefault(orderId(date, type), OPEN);
    }

    private LocalDate orderDate(String id) {
        String[] parts = id.split("_");
        if (parts.length != 2 || !TYPES.contains(parts[1])) {
            throw new ApiError("400", "订单不存在");
        }
        return date(parts[0]);
    }

    private User employee(String employeeId) {
        for (User user : seed.users) {
            if (user.employeeId.equals(employeeId)) {
                return user;
            }
        }
        return null;
    }

    private List<Spu> allSpus() {
        List<Spu> spus = new ArrayList<>();
        for (Category category : seed.categories) {
            for (SubCategory sub : category.childrens) {
                spus.addAll(sub.spus);
            }
        }
        return spus;
    }

    private Spu spu(String id) {
        for (Spu spu : allSpus()) {
            if (spu.id.equals(id)) {
                return spu;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> items, JsonObject body, int defaultSize) {
        int size = Math.max(1, number(body, "pageSize", defaultSize));
        int from = (Math.max(1, number(body, "pageNum", 1)) - 1) * size;
        return items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()));
    }

    // ---- dates ----

    /** The working day that many working days from the first working day on or after today. */
    private static LocalDate workDay(int offset) {
        LocalDate date = LocalDate.now();
        while (weekend(date)) {
            date = date.plusDays(1);
        }
        int step = offset < 0 ? -1 : 1;
        for (int i = 0; i != offset; i += step) {
            do {
                date = date.plusDays(step);
            } while (weekend(date));
        }
        return date;
    }

    private static boolean weekend(LocalDate date) {
        return date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            throw new ApiError("400", "日期格式错误");
        }
    }

    private static String orderId(LocalDate date, String type) {
        return date + "_" + type;
    }

    private static String week(LocalDate date) {
        return WEEK[date.getDayOfWeek().getValue() - 1];
    }

    private static String typeName(String type) {
        return "AM".equals(type) ? "午餐" : "晚餐";
    }

    // ---- JSON helpers ----

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject body, String key, int fallback) {
        try {
            return text(body, key).isEmpty() ? fallback : (int) Double.parseDouble(text(body, key));
        } catch (NumberFormatException e) {
            throw new ApiError("400", "参数错误");
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ---- images ----

    /** A 64x64 PNG of one colour, chosen by the file name. */
    private static byte[] png(String path) throws IOException {
        int[] palette = {0xE8614F, 0xF2A541, 0x58B368, 0x4A90D9, 0x9B6FCF, 0x3FB8AF};
        int rgb = palette[Math.floorMod(path.hashCode(), palette.length)];
        int size = 64;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                out.write(0);
                for (int x = 0; x < size; x++) {
                    out.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(png);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(data, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(data, "IDAT", pixels.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] content) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(content);
        out.writeInt(content.length);
        out.writeBytes(type);
        out.write(content);
        out.writeInt((int) crc.getValue());
    }

    // ---- seed and state ----

    private static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Seed {
        String notice;
        Map<String, String> policies;
        Map<String, Version> versions;
        Map<String, Double> standardPrice;
        Map<String, String> modes;
        List<User> users;
        List<String> carousels;
        List<Category> categories;
        List<PriceGroup> prices;
        List<Booking> bookings;
        List<SeedOrder> orders;
        /** Order status by order id (DATE_TYPE); an order not named here is open (-1). */
        final transient Map<String, Integer> orderStatus = new HashMap<>();
    }

    private static final class Version {
        String appVersion;
        String downloadUrl;
        String remark;
        boolean forceUpdate;
    }

    private static final class User {
        String employeeId;
        String loginName;
        String password;
        String userName;
        boolean companyAdmin;
    }

    private static final class Category {
        String name;
        String imgUrl;
        String imgSelectedUrl;
        List<SubCategory> childrens;
    }

    private static final class SubCategory {
        String name;
        List<Spu> spus;
    }

    private static final class Spu {
        String id;
        String name;
        double price;
        String detail;
        transient String categoryName;

        String image() {
            return "/img/spu-" + id + ".png";
        }
    }

    private static final class PriceGroup {
        String name;
        double price;
    }

    /** One employee's booking of one meal ("" employee: extra portions an administrator added). */
    private static final class Booking {
        String employeeId = "";
        int day;
        String type;
        String spuId;
        int count = 1;
        boolean cancelled;
        transient LocalDate date;
    }

    private static final class SeedOrder {
        int day;
        String type;
        int status;
    }

    private static final class Slot {
        LocalDate date;
        String type;
    }
}
