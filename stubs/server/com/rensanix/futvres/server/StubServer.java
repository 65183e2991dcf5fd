/*
 * A stand-in for the app's backend, written for this project: a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the app's requests from stubs/server/data.json, keeping
 * every change in memory.
 */
package com.rensanix.futvres.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The app's backend. Requests to the base url are routed by their "service" parameter, the others
 * by path; answers are {"code":200,"msg":"ok","data":...} or another code with a Chinese msg.
 * Users, tokens, favourites, forum posts, positions, settlements and SMS codes live in memory.
 */
public class StubServer {
    private static final String DIR = "stubs/server/";
    private static final int PAGE_SIZE = 10;
    /** Image links in data.json name this host; answers point them at this server, which serves every image. */
    private static final String IMAGE_HOST = "https://img.example";

    private interface Service {
        Object call(Map<String, String> p);
    }

    /** An error answer: its code and msg go to the client. */
    private static class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final JSONObject data;
    private final byte[] image;
    private final Map<String, Service> services = new HashMap<>();
    private final Map<String, Service> paths = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    public StubServer(int port) {
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DIR + "data.json")), StandardCharsets.UTF_8));
            image = Files.readAllBytes(Paths.get(DIR + "img.png"));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String list : new String[]{"favourites", "posts", "replies", "positions", "settlements", "feedback"}) {
            if (data.getJSONArray(list) == null) {
                data.put(list, new JSONArray());
            }
        }
        server.createContext("/", this::handle);

        services.put("App.Manage.Get_state", p -> config());
        services.put("YOUR_APP_ID", p -> config());
        services.put("App.Mixed_Cnfol.Zx", this::newsList);
        services.put("App.Mixed_Cnfol.Article", this::article);
        services.put("App.User.Sms_code", this::smsCode);
        services.put("App.User.Register", this::register);
        services.put("App.User.Reset_pwd", this::resetPwd);
        services.put("App.User.Login", this::login);
        services.put("App.User.Change_pwd", this::changePwd);
        services.put("App.Comment_CollectCURD.Get_list", this::favouriteList);
        services.put("App.Comment_CollectCURD.Is_collect", this::isFavourite);
        services.put("App.Comment_CollectCURD.Add", this::addFavourite);
        services.put("App.Comment_CollectCURD.Delete", this::deleteFavourite);
        services.put("App.Comment_CURD.Get_list", this::postList);
        services.put("App.Comment_CURD.Add", this::addPost);
        services.put("App.Comment_CURD.Delete", this::deletePost);
        services.put("App.Comment_CURD.New_laud", this::laud);
        services.put("App.Comment_ReplyCURD.Get_list", this::replyList);
        services.put("App.Comment_ReplyCURD.Add", this::addReply);
        services.put("App.Comment_ReplyCURD.Delete", this::deleteReply);
        services.put("App.Feedback.Add", this::feedback);

        paths.put("/api/market/whcjhq", this::quoteRows);
        paths.put("/api/market/whcjkx", this::kline);
        paths.put("/stock/deal/money", this::money);
        paths.put("/stock/hold/buy", this::buy);
        paths.put("/stock/hold/get", this::holdList);
        paths.put("/stock/hold/sell", this::sell);
        paths.put("/stock/hold/sellall", this::sellAll);
        paths.put("/stock/deal/getlist", this::dealList);
        services.put("App.Mixed_Oeeee.Zx", this::oeeeeList);
        services.put("App.Mixed_Oeeee.Article", p -> item("oeeee", "article_url", p.get("id")).getString("body"));
        services.put("App.Mixed_Jinse.Zt1", this::topicList);
        services.put("App.Mixed_Jinse.Zt2", this::topic);
        services.put("App.Mixed_Jinse.Article", this::topicArticle);
        paths.put("/api/mixed/getList", this::pictureList);
        paths.put("/api/mixed/getarticle", this::pictureArticle);
        paths.put("/app/darenfund/ip", p -> list("products"));
        services.put(null, this::noService);
        services.put("App.Mixed_Cnfol.Kx", p -> page(list("flashes"), p));
        services.put("App.Mixed_Cnfol.Zl", this::columnists);
        services.put("App.Mixed_Cnfol.Mjzl", p -> rows("columnist_articles", "zhuanlanid", p, "title", "time", "url"));
        services.put("App.Mixed_Cnfol.Bk", p -> p.containsKey("id") ? article(p) : rows("columns", "category", p, "title", "nickname", "create_time", "logo", "url"));
        services.put("App.Mixed_Silver.Zt", p -> list("silver_topics"));
        services.put("App.Mixed_Silver.Zldp", p -> p.containsKey("id") ? article(p) : rows("silver_analysis", "category", p, "title", "time", "content", "url"));
        paths.put("/app/joke/hahad", p -> rows("jokes", null, p, "id", "title", "content"));
        services.put("App.Mixed_Jrj.Djph", p -> rows("bank_news", "bank", required(p, "id", "参数错误"), p, "title", "time", "img", "url"));
        services.put("App.Mixed_Silver.Kx", this::silverFlashes);
        services.put("App.Mixed_Oeeee.Sp", p -> rows("videos", null, p, "title", "img", "mp4"));
        services.put("App.Mixed_Jinse.Zl", this::newsList);
        services.put("App.Mixed_Hexun.Zx", this::oeeeeList);
        services.put("App.Mixed_Hq.Sina_qh", p -> rows("hq", "category", p, "name", "kpj", "zxj", "zdf", "zde", "url"));
        services.put("App.Mixed_Jinse.Zx", p -> rows("gold_class", "category", p, "id", "title", "content", "extra"));
    }

    public static void main(String[] args) {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.start();
        System.out.println(server.url());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The live app config; a change shows in the next config answer. */
    public JSONObject config() {
        return data.getJSONObject("config");
    }

    /** The live quotes; a changed close is the price the next trade and answer use. */
    public JSONArray quotes() {
        return data.getJSONArray("quotes");
    }

    /** The last SMS code made for a tel and not yet used, or null. */
    public String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            send(exchange, "image/png", image);
            return;
        }
        if (path.endsWith(".mp4")) {
            // Every .mp4 path gets the same video.mp4, read from disk on each request, where the
            // app's backend serves the clip that the link names.
            send(exchange, "video/mp4", Files.readAllBytes(Paths.get(DIR + "video.mp4")));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            Map<String, String> p = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                parse(p, query);
            }
            parse(p, new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            if (path.equals("/openapi/api")) {
                body.put("code", 100000);
                body.put("text", chat(p.get("info")));
            } else {
                Service service = paths.get(path);
                if (service == null) {
                    String name = p.get("service");
                    service = name == null && !path.equals("/") ? null : services.get(name);
                }
                if (service == null) {
                    throw new Failure(404, "未知的服务");
                }
                Object result = service.call(p);
                body.put("code", 200);
                body.put("msg", "ok");
                body.put("data", result);
            }
        } catch (Failure f) {
            body.put("code", f.code);
            body.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            body.put("code", 400);
            body.put("msg", "参数错误");
        }
        send(exchange, "application/json; charset=utf-8", JSON.toJSONString(body).replace(IMAGE_HOST, url()).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(Map<String, String> p, String form) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- helpers ----

    /** A list of data.json as it stands now, changes included. */
    public JSONArray list(String name) {
        return data.getJSONArray(name);
    }

    private static JSONObject find(List<?> list, String key, Object value) {
        for (Object o : list) {
            JSONObject item = (JSONObject) o;
            if (String.valueOf(item.get(key)).equals(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    private static int nextId(JSONArray list) {
        int max = 0;
        for (int i = 0; i < list.size(); i++) {
            max = Math.max(max, list.getJSONObject(i).getIntValue("id"));
        }
        return max + 1;
    }

    private static JSONObject pick(JSONObject item, String... keys) {
        JSONObject row = new JSONObject(true);
        for (String key : keys) {
            row.put(key, item.get(key));
        }
        return row;
    }

    /** The rows of the user in the list, newest first. */
    private static List<JSONObject> mine(JSONArray list, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.getJSONObject(i).getIntValue("user_id") == user.getIntValue("id")) {
                rows.add(list.getJSONObject(i));
            }
        }
        return rows;
    }

    /** One page of rows; page counts from 1, PAGE_SIZE rows a page. */
    private static <T> List<T> page(List<T> rows, Map<String, String> p) {
        String page = p.get("page");
        int from = (Math.max(1, page == null || page.isEmpty() ? 1 : Integer.parseInt(page)) - 1) * PAGE_SIZE;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size())));
    }

    private static String required(Map<String, String> p, String key, String msg) {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(400, msg);
        }
        return value;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The user of the request's token; 401 without a valid one. */
    private JSONObject user(Map<String, String> p) {
        Integer id = tokens.get(p.get("token"));
        if (id == null) {
            throw new Failure(401, "请先登录");
        }
        return find(list("users"), "id", id);
    }

    private String userName(int id) {
        JSONObject user = find(list("users"), "id", id);
        return user == null ? "" : user.getString("name");
    }

    // ---- news ----

    private Object newsList(Map<String, String> p) {
        return rows("news", p.get("category") == null ? null : "category", p, "id", "title", "content", "addtime",
                "createdTime", "thumb", "url");
    }

    /** The article's HTML, found by its id or its url (sent as id, or as url in a stored article address). */
    private Object article(Map<String, String> p) {
        String id = p.containsKey("id") ? p.get("id") : p.get("url");
        JSONObject item = find(list("news"), "id", id);
        if (item == null) {
            item = find(list("news"), "url", id);
        }
        if (item == null) {
            item = articleRow(id);
        }
        if (item == null) {
            throw new Failure(404, "文章不存在");
        }
        return item.getString("body");
    }

    // ---- accounts ----

    private Object smsCode(Map<String, String> p) {
        String tel = p.get("tel");
        if (tel == null || !tel.matches("\\d{11}")) {
            throw new Failure(400, "手机号格式不正确");
        }
        boolean known = find(list("users"), "tel", tel) != null;
        if ("1".equals(p.get("mode")) && known) {
            throw new Failure(400, "该手机号已注册");
        } else if ("2".equals(p.get("mode")) && !known) {
            throw new Failure(400, "该手机号未注册");
        } else if (!"1".equals(p.get("mode")) && !"2".equals(p.get("mode"))) {
            throw new Failure(400, "参数错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        // The code is only printed to this server's console, where the app's backend sends it to
        // the phone by SMS.
        System.out.println("[StubServer] SMS code for " + tel + ": " + code);
        return "";
    }

    private void useCode(String tel, String code) {
        if (code == null || !code.equals(smsCodes.get(tel))) {
            throw new Failure(400, "验证码错误");
        }
        smsCodes.remove(tel);
    }

    private Object register(Map<String, String> p) {
        String tel = required(p, "tel", "请输入手机号");
        String pwd = required(p, "pwd", "请输入密码");
        if (find(list("users"), "tel", tel) != null) {
            throw new Failure(400, "该手机号已注册");
        }
        useCode(tel, p.get("code"));
        String name = p.get("name");
        JSONObject user = new JSONObject(true);
        user.put("id", nextId(list("users")));
        user.put("tel", tel);
        user.put("pwd", pwd);
        user.put("name", name == null || name.trim().isEmpty() ? "用户 " + tel.substring(tel.length() - 4) : name);
        user.put("balance", "100000.00");
        list("users").add(user);
        return user.getIntValue("id");
    }

    private Object resetPwd(Map<String, String> p) {
        String tel = required(p, "tel", "请输入手机号");
        String pwd = required(p, "pwd", "请输入密码");
        JSONObject user = find(list("users"), "tel", tel);
        if (user == null) {
            throw new Failure(404, "该手机号未注册");
        }
        useCode(tel, p.get("code"));
        user.put("pwd", pwd);
        return "";
    }

    private Object login(Map<String, String> p) {
        JSONObject user = find(list("users"), "tel", required(p, "tel", "请输入手机号"));
        if (user == null) {
            throw new Failure(400, "该手机号未注册");
        }
        if (!user.getString("pwd").equals(p.get("pwd"))) {
            throw new Failure(400, "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getIntValue("id"));
        JSONObject result = new JSONObject(true);
        result.put("token", token);
        result.put("user_id", user.getString("id"));
        result.put("name", user.getString("name"));
        result.put("tel", user.getString("tel"));
        return result;
    }

    private Object changePwd(Map<String, String> p) {
        JSONObject user = user(p);
        if (!user.getString("pwd").equals(p.get("old_pwd"))) {
            throw new Failure(400, "原密码错误");
        }
        user.put("pwd", required(p, "pwd", "请输入新密码"));
        // The user logs in again with the new password.
        tokens.values().removeIf(id -> id == user.getIntValue("id"));
        return "";
    }

    // ---- favourites ----

    private Object favouriteList(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject favourite : mine(list("favourites"), user(p))) {
            rows.add(pick(favourite, "id", "title", "time", "other2", "url"));
        }
        return page(rows, p);
    }

    /** The id of the user's favourite with this title (sent as id), or 0; 0 when logged out. */
    private Object isFavourite(Map<String, String> p) {
        if (!tokens.containsKey(p.get("token"))) {
            return 0;
        }
        JSONObject favourite = find(mine(list("favourites"), user(p)), "title", p.get("id"));
        return favourite == null ? 0 : favourite.getIntValue("id");
    }

    private Object addFavourite(Map<String, String> p) {
        JSONObject user = user(p);
        String title = required(p, "title", "标题不能为空");
        JSONObject favourite = find(mine(list("favourites"), user), "title", title);
        if (favourite == null) {
            favourite = new JSONObject(true);
            favourite.put("id", nextId(list("favourites")));
            favourite.put("user_id", user.getIntValue("id"));
            favourite.put("title", title);
            favourite.put("url", p.get("url"));
            favourite.put("news_id", p.get("id"));
            favourite.put("time", p.get("time") == null || p.get("time").isEmpty() ? now() : p.get("time"));
            favourite.put("other2", p.get("other"));
            list("favourites").add(favourite);
        }
        return favourite.getIntValue("id");
    }

    private Object deleteFavourite(Map<String, String> p) {
        JSONObject favourite = find(mine(list("favourites"), user(p)), "id", p.get("id"));
        if (favourite == null) {
            throw new Failure(404, "收藏不存在");
        }
        list("favourites").remove(favourite);
        return favourite.getIntValue("id");
    }

    // ---- forum ----

    /** A post or reply as the app's list rows show it; comment_id is its parent's id. */
    private JSONObject row(JSONObject item, String parent, int replies, Map<String, String> p) {
        JSONArray lauds = item.getJSONArray("lauds");
        JSONObject row = new JSONObject(true);
        row.put("id", item.getString("id"));
        row.put("user", userName(item.getIntValue("user_id")));
        row.put("user_id", item.getString("user_id"));
        row.put("content", item.getString("content"));
        row.put("time", item.getString("time"));
        row.put("reply_num", String.valueOf(replies));
        row.put("islaud", lauds.contains(tokens.get(p.get("token"))) ? "1" : "0");
        row.put("laud", String.valueOf(lauds.size()));
        row.put("comment_id", item.getString(parent));
        return row;
    }

    /** The items of a list whose key holds the value; all of them when key is null. */
    private List<JSONObject> children(String list, String key, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < list(list).size(); i++) {
            if (key == null || list(list).getJSONObject(i).getString(key).equals(value)) {
                rows.add(list(list).getJSONObject(i));
            }
        }
        return rows;
    }

    private Object postList(Map<String, String> p) {
        List<JSONObject> posts = children("posts", "forum", required(p, "category", "参数错误"));
        // Newest first.
        posts.sort((a, b) -> a.getString("time").equals(b.getString("time"))
                ? b.getIntValue("id") - a.getIntValue("id") : b.getString("time").compareTo(a.getString("time")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject post : page(posts, p)) {
            rows.add(row(post, "forum", children("replies", "post_id", post.getString("id")).size(), p));
        }
        return rows;
    }

    private JSONObject post(String id) {
        JSONObject post = find(list("posts"), "id", id);
        if (post == null) {
            throw new Failure(404, "评论不存在");
        }
        return post;
    }

    private static void checkAuthor(JSONObject item, JSONObject user) {
        if (item.getIntValue("user_id") != user.getIntValue("id")) {
            throw new Failure(403, "只能删除自己的评论");
        }
    }

    private JSONObject newComment(JSONArray list, JSONObject user, Map<String, String> p) {
        JSONObject item = new JSONObject(true);
        item.put("id", nextId(list));
        item.put("user_id", user.getIntValue("id"));
        item.put("content", required(p, "content", "内容不能为空"));
        item.put("time", now());
        item.put("lauds", new JSONArray());
        return item;
    }

    private Object addPost(Map<String, String> p) {
        JSONObject post = newComment(list("posts"), user(p), p);
        post.put("forum", required(p, "id", "参数错误"));
        list("posts").add(post);
        return post.getIntValue("id");
    }

    private Object deletePost(Map<String, String> p) {
        JSONObject user = user(p);
        JSONObject post = post(p.get("id"));
        checkAuthor(post, user);
        list("posts").remove(post);
        list("replies").removeAll(children("replies", "post_id", post.getString("id")));
        return post.getIntValue("id");
    }

    /** Toggles the user's like of a post. */
    private Object laud(Map<String, String> p) {
        Integer userId = user(p).getInteger("id");
        JSONArray lauds = post(p.get("id")).getJSONArray("lauds");
        if (!lauds.remove(userId)) {
            lauds.add(userId);
        }
        JSONObject result = new JSONObject(true);
        result.put("islaud", lauds.contains(userId) ? "1" : "0");
        result.put("laud", String.valueOf(lauds.size()));
        return result;
    }

    private Object replyList(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject reply : page(children("replies", "post_id", required(p, "category", "参数错误")), p)) {
            rows.add(row(reply, "post_id", 0, p));
        }
        return rows;
    }

    private Object addReply(Map<String, String> p) {
        JSONObject reply = newComment(list("replies"), user(p), p);
        reply.put("post_id", post(p.get("id")).getIntValue("id"));
        list("replies").add(reply);
        return reply.getIntValue("id");
    }

    private Object deleteReply(Map<String, String> p) {
        JSONObject user = user(p);
        JSONObject reply = find(children("replies", "post_id", String.valueOf(p.get("category"))), "id", p.get("id"));
        if (reply == null) {
            throw new Failure(404, "回复不存在");
        }
        checkAuthor(reply, user);
        list("replies").remove(reply);
        return reply.getIntValue("id");
    }

    private Object feedback(Map<String, String> p) {
        JSONObject item = new JSONObject(true);
        item.put("id", nextId(list("feedback")));
        item.put("user_id", tokens.get(p.get("token")));
        item.put("content", required(p, "content", "反馈内容不能为空"));
        item.put("time", now());
        list("feedback").add(item);
        return item.getIntValue("id");
    }

    // ---- market and simulated trading ----

    private List<JSONObject> quoteRows(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < quotes().size(); i++) {
            JSONObject quote = quotes().getJSONObject(i);
            BigDecimal open = quote.getBigDecimal("open");
            BigDecimal change = quote.getBigDecimal("close").subtract(open);
            JSONObject row = new JSONObject(true);
            row.put("name", quote.getString("name"));
            row.put("code", quote.getString("code"));
            row.put("open", quote.getString("open"));
            row.put("close", quote.getString("close"));
            row.put("zd", String.format("%+.2f", change));
            row.put("zdf", String.format("%+.2f%%", change.multiply(BigDecimal.valueOf(100)).divide(open, 2, RoundingMode.HALF_UP)));
            row.put("type", quote.getString("type"));
            rows.add(row);
        }
        return rows;
    }

    private JSONObject quote(String code) {
        JSONObject quote = find(quotes(), "code", code);
        if (quote == null) {
            throw new Failure(404, "没有该品种");
        }
        return quote;
    }

    /** The bars of the stored series, joined in groups when resolution (minutes) spans several. */
    private Object kline(Map<String, String> p) {
        JSONObject series = data.getJSONObject("kline").getJSONObject(String.valueOf(p.get("code")));
        String[] keys = {"t", "o", "h", "l", "c", "v"};
        JSONObject result = new JSONObject(true);
        result.put("s", series == null ? "no_data" : "ok");
        for (String key : keys) {
            result.put(key, new JSONArray());
        }
        if (series == null) {
            return result;
        }
        JSONArray t = series.getJSONArray("t");
        String resolution = p.get("resolution");
        int minutes = resolution != null && resolution.matches("\\d+") ? Integer.parseInt(resolution) : 1;
        int group = Math.max(1, minutes * 60 / (t.getIntValue(1) - t.getIntValue(0)));
        for (int i = 0; i < t.size(); i += group) {
            int end = Math.min(t.size(), i + group);
            double high = series.getJSONArray("h").getDoubleValue(i);
            double low = series.getJSONArray("l").getDoubleValue(i);
            long volume = 0;
            for (int j = i; j < end; j++) {
                high = Math.max(high, series.getJSONArray("h").getDoubleValue(j));
                low = Math.min(low, series.getJSONArray("l").getDoubleValue(j));
                volume += series.getJSONArray("v").getLongValue(j);
            }
            result.getJSONArray("t").add(t.getLongValue(i));
            result.getJSONArray("o").add(series.getJSONArray("o").getDoubleValue(i));
            result.getJSONArray("h").add(high);
            result.getJSONArray("l").add(low);
            result.getJSONArray("c").add(series.getJSONArray("c").getDoubleValue(end - 1));
            result.getJSONArray("v").add(volume);
        }
        return result;
    }

    /** (deal - entrust) * num for a buy-up position (type 1), the opposite for buy-down. */
    private static BigDecimal profit(JSONObject position, BigDecimal deal) {
        BigDecimal profit = deal.subtract(position.getBigDecimal("entrust_price"))
                .multiply(BigDecimal.valueOf(position.getIntValue("entrust_num")));
        return position.getIntValue("entrust_type") == 1 ? profit : profit.negate();
    }

    private Object money(Map<String, String> p) {
        JSONObject user = user(p);
        BigDecimal profitSum = BigDecimal.ZERO;
        for (JSONObject settlement : mine(list("settlements"), user)) {
            profitSum = profitSum.add(settlement.getBigDecimal("profit"));
        }
        BigDecimal profit = BigDecimal.ZERO;
        for (JSONObject position : mine(list("positions"), user)) {
            profit = profit.add(profit(position, quote(position.getString("code")).getBigDecimal("close")));
        }
        JSONObject result = new JSONObject(true);
        result.put("balance", money(user.getBigDecimal("balance")));
        result.put("profit_sum", money(profitSum));
        result.put("profit", money(profit));
        return result;
    }

    private Object buy(Map<String, String> p) {
        JSONObject user = user(p);
        JSONObject quote = quote(p.get("code"));
        String type = p.get("type");
        if (!"1".equals(type) && !"0".equals(type)) {
            throw new Failure(400, "买入方向错误");
        }
        String numText = p.get("num");
        int num = numText != null && numText.matches("\\d{1,6}") ? Integer.parseInt(numText) : 0;
        if (num < 1) {
            throw new Failure(400, "交易数量不能低于1");
        }
        BigDecimal cost = quote.getBigDecimal("close").multiply(BigDecimal.valueOf(num));
        BigDecimal balance = user.getBigDecimal("balance");
        if (balance.compareTo(cost) < 0) {
            throw new Failure(400, "余额不足");
        }
        user.put("balance", money(balance.subtract(cost)));
        JSONObject position = new JSONObject(true);
        position.put("id", nextId(list("positions")));
        position.put("user_id", user.getIntValue("id"));
        position.put("name", quote.getString("name"));
        position.put("code", quote.getString("code"));
        position.put("entrust_price", quote.getString("close"));
        position.put("entrust_type", Integer.parseInt(type));
        position.put("entrust_num", num);
        position.put("time", now());
        list("positions").add(position);
        return position;
    }

    private Object holdList(Map<String, String> p) {
        return page(mine(list("positions"), user(p)), p);
    }

    /** Closes the position at the current close, records the settlement and credits the balance. */
    private JSONObject settle(JSONObject user, JSONObject position) {
        BigDecimal deal = quote(position.getString("code")).getBigDecimal("close");
        BigDecimal profit = profit(position, deal);
        BigDecimal paid = position.getBigDecimal("entrust_price").multiply(BigDecimal.valueOf(position.getIntValue("entrust_num")));
        user.put("balance", money(user.getBigDecimal("balance").add(paid).add(profit)));
        JSONObject settlement = new JSONObject(true);
        settlement.put("id", nextId(list("settlements")));
        settlement.put("user_id", user.getIntValue("id"));
        settlement.put("name", position.getString("name"));
        settlement.put("code", position.getString("code"));
        settlement.put("entrust_price", position.getString("entrust_price"));
        settlement.put("deal_price", deal.toPlainString());
        settlement.put("entrust_type", position.getIntValue("entrust_type"));
        settlement.put("entrust_num", position.getIntValue("entrust_num"));
        settlement.put("profit", money(profit));
        settlement.put("time", now());
        list("settlements").add(settlement);
        list("positions").remove(position);
        return settlement;
    }

    private Object sell(Map<String, String> p) {
        JSONObject user = user(p);
        JSONObject position = find(mine(list("positions"), user), "id", p.get("id"));
        if (position == null) {
            throw new Failure(404, "持仓不存在");
        }
        return settle(user, position);
    }

    private Object sellAll(Map<String, String> p) {
        JSONObject user = user(p);
        List<JSONObject> positions = mine(list("positions"), user);
        Collections.reverse(positions);
        for (JSONObject position : positions) {
            settle(user, position);
        }
        return positions.size();
    }

    private Object dealList(Map<String, String> p) {
        return page(mine(list("settlements"), user(p)), p);
    }

    // ---- chat robot ----

    /** A plain reply made from the question: a greeting, a quote it names, or the question echoed. */
    private String chat(String info) {
        String question = info == null ? "" : info.trim();
        if (question.isEmpty()) {
            return "你想问什么呢？";
        }
        String lower = question.toLowerCase();
        if (question.contains("你好") || question.contains("您好") || lower.equals("hi") || lower.equals("hello")) {
            return "你好！我是期货小助手，可以问我行情和模拟交易方面的问题。";
        }
        for (JSONObject quote : quoteRows(null)) {
            if (question.contains(quote.getString("name")) || quote.getString("name").contains(question)) {
                return quote.getString("name") + "（" + quote.getString("code") + "）最新价 " + quote.getString("close")
                        + "，涨跌 " + quote.getString("zd") + "，涨跌幅 " + quote.getString("zdf") + "。";
            }
        }
        return "你问的是“" + question + "”。这个问题我还答不上来，换个说法试试，或者去行情页看看最新报价。";
    }

    // ---- current affairs, picture news, topics ----

    private JSONObject item(String list, String key, String value) {
        JSONObject item = find(list(list), key, value);
        if (item == null) {
            throw new Failure(404, "文章不存在");
        }
        return item;
    }

    /** The rows of a list whose key holds the value (all when key is null), keys picked, one page. */
    private List<JSONObject> rows(String list, String key, String value, Map<String, String> p, String... keys) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject item : children(list, key, value)) {
            rows.add(pick(item, keys));
        }
        return page(rows, p);
    }

    // ---- list screens (flashes, coin knowledge, jokes, columnists, columns, commentary) ----

    private static final String[] ARTICLE_LISTS = {"coin_knowledge", "jokes", "columnist_articles", "columns",
            "silver_analysis", "commentary", "bank_news", "gold_class", "problems"};

    /** The row of these lists whose article has the url, or null. */
    private JSONObject articleRow(String url) {
        for (String name : ARTICLE_LISTS) {
            JSONObject row = find(list(name), "url", url);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** One page of the list's rows whose key matches the request's category (all when key is null). */
    private List<JSONObject> rows(String name, String key, Map<String, String> p, String... fields) {
        return rows(name, key, p.get("category"), p, fields);
    }

    private Object oeeeeList(Map<String, String> p) {
        return rows("oeeee", "category", required(p, "category", "参数错误"), p, "title", "content", "article_url");
    }

    private Object pictureList(Map<String, String> p) {
        return rows("tstx", "channel", required(p, "channel", "参数错误"), p, "id", "title", "img");
    }

    /** A picture story's or a picture channel's article by its id. */
    private Object pictureArticle(Map<String, String> p) {
        JSONObject story = find(list("tstx"), "id", p.get("id"));
        JSONObject article = new JSONObject(true);
        article.put("article", (story != null ? story : item("channel_news", "id", p.get("id"))).getString("body"));
        return article;
    }

    private Object topicList(Map<String, String> p) {
        return rows("topics", null, null, p, "id", "title", "cover_plan");
    }

    /** A topic found by its id or its url: its intro under top, its articles under list. */
    private Object topic(Map<String, String> p) {
        String id = required(p, "id", "参数错误");
        JSONObject topic = find(list("topics"), "id", id);
        if (topic == null) {
            topic = find(list("topics"), "url", id);
        }
        if (topic == null) {
            throw new Failure(404, "专题不存在");
        }
        JSONObject top = new JSONObject(true);
        top.put("data", Collections.singletonMap("title", topic.getString("intro")));
        List<JSONObject> articles = new ArrayList<>();
        for (int i = 0; i < topic.getJSONArray("articles").size(); i++) {
            articles.add(pick(topic.getJSONArray("articles").getJSONObject(i), "title", "thumbnail_pic", "published_at", "topic_url"));
        }
        JSONObject result = new JSONObject(true);
        result.put("top", top);
        result.put("list", Collections.singletonMap("data", articles));
        return result;
    }

    /** A topic's article by its url; other articles (jokes) as article() finds them. */
    private Object topicArticle(Map<String, String> p) {
        for (int i = 0; i < list("topics").size(); i++) {
            JSONObject article = find(list("topics").getJSONObject(i).getJSONArray("articles"), "topic_url", p.get("id"));
            if (article != null) {
                return article.getString("body");
            }
        }
        return article(p);
    }

    /**
     * A request that names no service: an id is a commentary cursor ("0" or a commentary's id) or
     * an article; without an id, no page asks for the questions (the channel banners ask alike and
     * show the same rows), a category for a channel's picture stories, and a page alone for the
     * coin knowledge.
     */
    private Object noService(Map<String, String> p) {
        String id = p.get("id");
        if (id != null) {
            return "0".equals(id) || find(list("commentary"), "id", id) != null ? commentary(id) : article(p);
        } else if (!p.containsKey("page")) {
            return list("problems");
        } else if (p.containsKey("category")) {
            return rows("channel_news", "channel", p, "id", "title", "img");
        }
        return rows("coin_knowledge", null, p, "title", "jj", "thumb", "thumb2", "url");
    }

    /** The page of commentary after the cursor (newest first), and the cursor for the next page. */
    private Object commentary(String cursor) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < list("commentary").size() && rows.size() < PAGE_SIZE; i++) {
            JSONObject item = list("commentary").getJSONObject(i);
            if ("0".equals(cursor) || item.getIntValue("id") < Integer.parseInt(cursor)) {
                rows.add(pick(item, "name", "time", "title", "url"));
                cursor = item.getString("id");
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("id", cursor);
        result.put("list", rows);
        return result;
    }

    /** A channel's columnists, each with the count of their articles. */
    private Object columnists(Map<String, String> p) {
        List<JSONObject> rows = rows("columnists", "channel", p, "zhuanlanid", "xingming", "jianjie", "txlj", "tjzs");
        for (JSONObject row : rows) {
            row.put("ycwzs", String.valueOf(children("columnist_articles", "zhuanlanid", row.getString("zhuanlanid")).size()));
        }
        return rows;
    }

    // ---- central banks, silver flashes, videos ----

    /** The silver flashes after the last one shown (id "0": from the newest), ten at a time. */
    private Object silverFlashes(Map<String, String> p) {
        int last = Integer.parseInt(required(p, "id", "参数错误"));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < list("silver_flashes").size() && rows.size() < PAGE_SIZE; i++) {
            JSONObject item = list("silver_flashes").getJSONObject(i);
            if (last == 0 || item.getIntValue("id") < last) {
                rows.add(pick(item, "id", "addTime", "content"));
            }
        }
        return rows;
    }
}
