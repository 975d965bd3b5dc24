package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the driver app's server: the real one can't be had, so this small HTTP server keeps
 * one driver, the driver's car, orders, route traces, payment trades and uploaded head images in
 * memory and answers the app's requests (see BaseUrl) from that state, as JSON
 * {"resultCode": "...", "object": ...}: "000000" success, "100101" failure, "10111" nothing yet.
 * The driver and car are seeded from /seed.json. Tests start it with {@link #start()} on
 * 127.0.0.1 and the port of the system property stub.port (default 18080); a trade becomes paid
 * only through {@link #markPaid(String)}, as the passenger's payment.
 */
public class StubServer {

    public static final String SUCCESS = "000000";
    public static final String FAILURE = "100101";
    public static final String WAIT = "10111";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final Pattern FILE_PART =
            Pattern.compile("(?i)content-disposition:[^\r\n]*[;\\s]name=\"file\"[^\r\n]*");
    private static final Pattern FILE_EXT = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"");

    /** The driver record; field names are those of the app's LoginBean.Object. */
    public static class Driver {
        public int id;
        public String username, userpwd, realname, telephone, idcard, gender, headimg, licenseimg;
        public String secondtel, linkman, idcardimg, address, regtime;
        public int state;
        public String remark;
        public int carid;
        public double last_lat, last_lnt;
        public String last_record_time;
    }

    public static class Car {
        public int id, driverid, cityid;
        public String plate;
    }

    /** An order: state 0 waiting for the driver, 1 passenger on board, 2 finished. totalprice is the fare. */
    public static class Order {
        public String id, source, destination, begintime, endtime, carplate, startcoordinate, orderNo;
        public int cityid, driverid, state, promoter, passengerid, paystate;
        public double totalprice, mileage;
        public final transient List<Point> trace = new ArrayList<>();
    }

    public static class Point {
        public final double latitude, longitude;

        Point(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static class Seed {
        Driver driver;
        Car car;
    }

    private static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer http;
    private final Driver driver;
    private final Car car;
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Order> trades = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            Seed seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            driver = seed.driver;
            car = seed.car;
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.port", 18080)), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** A new server, seeded and started. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("stub server at " + start().baseUrl());
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The passenger pays: the trade's result turns "000000" and its order's paystate 1. */
    public synchronized void markPaid(String tradeNo) {
        tradeOf(tradeNo).paystate = 1;
        paid.add(tradeNo);
    }

    /** What a passenger's scan of the driver's QR code does: a new state-0 order; returns its id. */
    public synchronized String passengerOrder(int driverId, String source) {
        Order order = newOrder(driverOf("" + driverId), source, 2);
        order.state = 0;
        return order.id;
    }

    public synchronized Driver driver() {
        return driver;
    }

    public synchronized Car car() {
        return car;
    }

    /** All orders, oldest first. */
    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    /** The order with that id (its trace holds the uploaded points), or null. */
    public synchronized Order order(String id) {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            reply = route(path, query, read(exchange.getRequestBody()), contentType);
        } catch (IllegalArgumentException e) {
            reply = json(FAILURE, null);
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private synchronized Reply route(String[] path, Map<String, String> q, byte[] body, String contentType)
            throws IOException, WriterException {
        if (path.length == 2 && path[0].equals("files") && files.containsKey(path[1])) {
            String type = URLConnection.guessContentTypeFromName(path[1]);
            return new Reply(200, type == null ? "application/octet-stream" : type, files.get(path[1]));
        }
        String name = path.length < 2 ? path[0] : path[0] + "/" + path[1];
        String arg = path.length < 3 ? "" : path[2];
        switch (name) {
            case "pass/driver": {
                Driver d = driverByTel(arg);
                d.remark = String.format("%06d", random.nextInt(1000000));
                return json(SUCCESS, d);
            }
            case "driver/login": {
                Driver d = driverByTel(arg);
                if (!d.userpwd.equals(q.get("password"))) {
                    return json(FAILURE, null);
                }
                d.remark = "";
                return json(SUCCESS, d);
            }
            case "car/findbydid":
                return json(SUCCESS, carOf(driverOf(arg)));
            case "driver/uploadord": {
                Driver d = driverOf(arg);
                d.last_lat = number(q, "latitude");
                d.last_lnt = number(q, "longitude");
                d.last_record_time = now();
                return json(SUCCESS, null);
            }
            case "order/startbydriver": {
                Order order = newOrder(driverOf(arg), q.get("source"), 1);
                order.cityid = Integer.parseInt(q.getOrDefault("cityid", "" + order.cityid));
                order.carplate = q.getOrDefault("carplate", order.carplate);
                order.startcoordinate = number(q, "latitude") + "," + number(q, "longitude");
                order.state = 1;
                order.begintime = now();
                return json(SUCCESS, order.id);
            }
            case "trace/upload":
                orderOf(arg).trace.add(new Point(number(q, "latitude"), number(q, "longitude")));
                return json(SUCCESS, null);
            case "order/endbydriver": {
                Order order = orderOf(arg);
                double mileage = number(q, "mileage");
                if (mileage <= 0 || order.state != 1) {
                    return json(FAILURE, null);
                }
                order.mileage = mileage;
                order.totalprice = BigDecimal.valueOf(number(q, "totalprice"))
                        .add(BigDecimal.valueOf(mileage).multiply(BigDecimal.valueOf(2))).doubleValue();
                order.state = 2;
                order.endtime = now();
                order.destination = q.get("finishcoordinate");
                return json(SUCCESS, map("charge", charge(order),
                        "alipayBean", trade("alipay", order), "wxpayBean", trade("wxpay", order)));
            }
            case "trace/findbyorderid":
                return json(SUCCESS, orderOf(arg).trace);
            case "order/startbypasser":
                return json(SUCCESS, passengerOrder(Integer.parseInt(need(q, "driverid")), q.get("source")));
            case "order/loadstartbypasser": {
                Driver d = driverOf(need(q, "driverid"));
                for (Order order : orders) {
                    if (order.driverid == d.id && order.state == 0) {
                        order.state = 1;
                        order.begintime = now();
                        return json(SUCCESS, map("order", order));
                    }
                }
                return json(WAIT, null);
            }
            case "order/findbydriver": {
                Driver d = driverOf(arg);
                int page = Integer.parseInt(q.getOrDefault("pageNum", "1"));
                int size = Integer.parseInt(q.getOrDefault("pageCnt", "10"));
                if (page < 1 || size < 1) {
                    return json(FAILURE, null);
                }
                List<Order> mine = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).driverid == d.id) {
                        mine.add(orders.get(i));
                    }
                }
                int from = Math.min((page - 1) * size, mine.size());
                int to = Math.min(from + size, mine.size());
                return json(SUCCESS, map("isLastPage", to == mine.size(), "list", mine.subList(from, to)));
            }
            case "driver/headimg": {
                Driver d = driverOf(arg);
                d.headimg = storeHeadImage(d, body, contentType);
                return json(SUCCESS, d);
            }
            case "driver/update": {
                Driver d = driverOf(need(q, "id"));
                d.secondtel = q.getOrDefault("secondtel", d.secondtel);
                d.address = q.getOrDefault("address", d.address);
                return json(SUCCESS, null);
            }
            case "utils/qcode": {
                String text;
                if (q.containsKey("tradeNo")) {
                    tradeOf(q.get("tradeNo"));
                    text = baseUrl() + "pay/trade?tradeNo=" + URLEncoder.encode(q.get("tradeNo"), "UTF-8");
                } else {
                    text = baseUrl() + "order/startbypasser?driverid=" + driverOf(need(q, "driverid")).id;
                }
                return new Reply(200, "image/png", qrCode(text));
            }
            case "pay/alipay":
            case "pay/wxpay": {
                String tradeNo = need(q, "tradeNo");
                Order order = tradeOf(tradeNo);
                if (!arg.equals("result") || !tradeNo.startsWith(path[1])) {
                    return json(FAILURE, null);
                }
                return paid.contains(tradeNo) ? json(SUCCESS, charge(order)) : json(WAIT, null);
            }
            case "order/findAccountbydriver": {
                Driver d = driverOf(arg);
                BigDecimal sum = BigDecimal.ZERO;
                for (Order order : orders) {
                    if (order.driverid == d.id && order.state == 2) {
                        sum = sum.add(BigDecimal.valueOf(order.totalprice));
                    }
                }
                return json(SUCCESS, sum.stripTrailingZeros().toPlainString());
            }
            default:
                return new Reply(404, "text/plain", "no such request".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Order newOrder(Driver d, String source, int promoter) {
        Order order = new Order();
        order.id = "" + (orders.size() + 1);
        order.orderNo = LocalDateTime.now().format(STAMP) + String.format("%04d", orders.size() + 1);
        order.driverid = d.id;
        order.cityid = carOf(d).cityid;
        order.carplate = carOf(d).plate;
        order.source = source;
        order.promoter = promoter;
        orders.add(order);
        return order;
    }

    private Map<String, Object> charge(Order order) {
        return map("orderid", order.id, "totalprice", order.totalprice, "paystate", order.paystate);
    }

    /** A new payment trade of that kind for the order: its tradeNo and the URL of its QR image. */
    private Map<String, Object> trade(String kind, Order order) {
        String tradeNo = kind + order.orderNo;
        trades.put(tradeNo, order);
        return map("filePath", baseUrl() + "utils/qcode?tradeNo=" + tradeNo, "tradeNo", tradeNo);
    }

    /** Keeps the multipart part named "file" and returns the URL it is served at. */
    private String storeHeadImage(Driver d, byte[] body, String contentType) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Matcher part = FILE_PART.matcher(text);
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        int start = part.find() ? text.indexOf("\r\n\r\n", part.end()) + 4 : -1;
        String boundary = at < 0 ? null : "\r\n--" + contentType.substring(at + 9).split(";")[0].replace("\"", "");
        int end = boundary == null || start < 4 ? -1 : text.indexOf(boundary, start);
        if (end < 0) {
            throw new IllegalArgumentException("no multipart part named file");
        }
        Matcher ext = FILE_EXT.matcher(part.group());
        String name = "head-" + d.id + "-" + (files.size() + 1)
                + (ext.find() && ext.group(1) != null ? ext.group(1) : ".png");
        files.put(name, Arrays.copyOfRange(body, start, end));
        return baseUrl() + "files/" + name;
    }

    private Driver driverByTel(String telephone) {
        return known(driver.telephone.equals(telephone) ? driver : null, "telephone " + telephone);
    }

    private Driver driverOf(String id) {
        return known(("" + driver.id).equals(id) ? driver : null, "driver " + id);
    }

    private Car carOf(Driver d) {
        return known(car.driverid == d.id ? car : null, "car of driver " + d.id);
    }

    private Order orderOf(String id) {
        return known(order(id), "order " + id);
    }

    private Order tradeOf(String tradeNo) {
        return known(trades.get(tradeNo), "trade " + tradeNo);
    }

    /** Unknown records answer "100101". */
    private static <T> T known(T record, String what) {
        if (record == null) {
            throw new IllegalArgumentException("unknown " + what);
        }
        return record;
    }

    private Reply json(String resultCode, Object object) {
        String text = gson.toJson(map("resultCode", resultCode, "object", object));
        return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String need(Map<String, String> q, String name) {
        if (!q.containsKey(name)) {
            throw new IllegalArgumentException("missing " + name);
        }
        return q.get(name);
    }

    private static double number(Map<String, String> q, String name) {
        return Double.parseDouble(need(q, name));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] qrCode(String text) throws WriterException, IOException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
