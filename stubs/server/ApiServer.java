package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
 * Stands in for the app's HTTP server (the one api.ApiUrls points at), which cannot be had. A plain
 * in-memory server on the JDK's com.sun.net.httpserver, seeded from data.json beside this file;
 * nothing it stores outlives the instance (start a fresh one to reset).
 *
 * Start: `java -cp target/classes:<android-all jar> server.ApiServer` from the project root (see
 * README), or in-process: `ApiServer s = new ApiServer().start(port); ... s.stop();`.
 * Settings (system properties):
 *   norvivan.port         the port main() listens on (default 8080, the port of ApiUrls.BASE_URL);
 *   norvivan.data         the folder holding data.json and uploads/ (default "stubs/server");
 *   norvivan.versionCode  when set, replaces version.version_code in every version reply (the seed
 *                         says "1", the app's own code, so no update is pending); read per request;
 *   norvivan.maintenance  when set ("1"/"0"), replaces settings.maintenance_android; read per request.
 * Tests may also change the live store, the public field `data` (same layout as data.json).
 *
 * Requests: POST /api/<endpoint> with a JSON object body that carries api_id and
 * api_key "YOUR_API_KEY". A wrong api_key is 401; a missing api_id or required field (absent, null
 * or blank) is 400; an unknown id is 404; any error reply is {"error": "<message>"}. A success is
 * 200 {"data": {...}} with every value a string. Lists are ordered by id ascending and paged: only
 * rows with id greater than last_id (default 0) are listed, at most limit of them (default all).
 * Image values are names under /uploads/ (ApiUrls prefixes BASE_URL + "uploads/").
 * Only settings reads locale; every other endpoint ignores it, as it ignores any key not listed.
 *
 * Endpoint (ApiUrls field)     required body keys (optional)        reply "data"
 * settings (settingsUrl)       locale                               settings[0].{the 42 keys of data.json's settings}
 * admob (adSettingsUrl)        (id)                                 adMob[0].{application_id, app_open_ad_unit_id,
 *                                                                     app_open_ad_status, banner_ad_unit_id, banner_ad_size,
 *                                                                     banner_ad_status, interstitial_ad_unit_id,
 *                                                                     interstitial_ad_clicks, interstitial_ad_status}
 * version (versionUrl)         -                                    version.{title, version_code, version_name,
 *                                                                     upgrade_alarm, download_url (absolute), release_date}
 * user (userUrl)               id                                   user.{USER}; wallet.{currency_id, title, credit}
 * languages (cardUrl)          -                                    languages[].{id, title, locale, direction, default}
 * pages (ITEMS_URL)            (type, locale, limit)                pages[].{id, title, content}  (content is HTML)
 * sliders (slidersUrl)         (type_id, category_type_id, limit)   imagesSlider[].{id, blog_id, title, url, image}
 * ads (adsUrl)                 (ad_type_id, ad_place_id, limit)     ads[].{id, title, description, image, url}
 *                                                                     (url is a path for BASE_URL + url)
 * categories (categoriesUrl)   parent_id, type_id                   categories[].{id, parent_id, type_id, title, image, color}
 *                                                                     (PostListFragment's category reply is this one too)
 * posts (postsUrl)             (keywords, category_id, last_id, limit)  posts[].{POST}
 * files/special, files/featured, files/all (specialFilesUrl, featuredFilesUrl, allFilesUrl = FILES_URL)
 *                              (type_id, category_id, keyword, last_id, limit)
 *                                                                   specialFiles[] / featuredFiles[] / allFiles[] .{FILE}
 * files/search (SEARCH_URL)    keyword (type_id, last_id, limit)    searchFiles[].{FILE}
 *     So SearchResultsFragment reads data.<theFileType>[].{FILE}; type_id "0" or absent means every type;
 *     keyword matches title or description, ignoring case.
 * files/category (listUrl)     category_id (last_id, limit)         files[].{FILE}; posts[].{POST}
 * login (LOGIN_URL)            email, password (locale)             user[0].{id, role_id}
 * register (REGISTER_URL)      first_name, last_name, email, password (subscribe_to_newsletter, locale)
 *                                                                   user[0].{id, role_id}  (409 if the email is taken)
 * profile (EDIT_PROFILE_URL)   id, first_name, last_name (mobile)   as user: user.{USER}; wallet.{...}  (the saved user)
 * password (CHANGE_PASSWORD_URL) id, old_password, new_password, confirm_new_password
 *                                                                   user.{id}  (403 old password wrong, 400 new ones differ)
 * avatar (uploadImageUrl)      id, coded_image, new_image_name (old_image_name)
 *                                                                   as user: user.{USER}; wallet.{...}, user.image being
 *                                                                     new_image_name; the decoded bytes are served at
 *                                                                     /uploads/<new_image_name>
 * account/delete (DELETE_ACCOUNT_URL) id                            user.{id}
 * post (POST_DETAIL_URL)       id                                   totalComments; postDetails[0].{title, title_slug, image,
 *                                                                     post_contents, views, created_at, category_title,
 *                                                                     first_name, last_name, allow_comments, url,
 *                                                                     reference_title, reference_url}  (views counts this read)
 * comments (commentsUrl)       post_id (reply_post_id, last_id, limit)  comments[].{id, author_name, comment, created_at}
 * comments/add (POST_COMMENT_URL) post_id, author_name, author_email, comment (reply_post_id, category_type_id)
 *                                                                   comment.{id, post_id, author_name, comment, created_at}
 *                                                                     (403 when the post's allow_comments is not "1")
 * file (fileDetailsUrl)        id                                   totalReviews; fileDetails[0].{FILE_DETAILS}
 * file/stats (fileStatsUrl)    id                                   stats.{id, downloads, reviews}
 * file/images (relatedFilesUrl) id                                  images[].{id, image}
 * file/download (fileDownloadUrl) id (user_id)                      download.{id, download_url (absolute), downloads}
 * file/count (downloadCountUrl) user_id, content_id (device_type_id) download.{id, download_url, downloads}  (downloads
 *                                                                     counts this one)
 * reviews (REVIEWS_URL)        content_id (reply_content_id, last_id, limit)
 *                                                                   reviews[].{id, first_name, last_name, profile_image,
 *                                                                     title, description, rating, created_at}
 * reviews/add (ADD_REVIEW_URL) user_id, content_id, title, description, rating (reply_content_id)
 *                                                                   review.{same keys as reviews[]}  (400 if rating is no number)
 * favorites/check, favorites/add, favorites/remove (favoriteCheckUrl, favoriteAddUrl, favoriteRemoveUrl)
 *                              user_id, content_id                  favorite.{user_id, content_id, status}  status is
 *                                                                     "yes" or "no" after the request (FileDetailsActivity's
 *                                                                     favoriteState values)
 * report (REPORT_ABUSE_URL)    user_id, content_id, report_abuse    report.{id, user_id, content_id, report_abuse, created_at}
 *
 * USER = id, email, first_name, last_name, mobile, image, onesignal_player_id, role_id, status_id,
 *        last_login, created_at
 * POST = id, title, image, category_title, created_at, views
 * FILE = id, category_id, category_title, updated_at, title, image, power_ribbon
 * FILE_DETAILS = id, category_id, category_title, type_id, title, subtitle, description (HTML),
 *        image (icon), version, size ("2.4 MB"), package_name, language, license, author, developer,
 *        requirements, format, price, rating (average of the reviews, "0.0" without), downloads,
 *        content_type ("0", "10" or "11"), paid ("0"/"1"), install ("1": installing asks for the
 *        unknown-sources permission first), download_url (absolute), updated_at;
 *        totalReviews is the file's review count.
 *
 * Downloads (file/count always, file/download when user_id is sent) are refused as
 * FileDetailsActivity.onDownloadClicked refuses them; user_id "0" is a guest: a paid file ("1") is
 * 402 to everybody; a guest gets only content_type 0 (else 401); a user with role_id 10 or more gets
 * content_type 0 and 10, and 11 when the role is 11 (else 403); a role below 10 gets every free file.
 *
 * Also served: GET /uploads/<name> (the placeholder images and download.apk in uploads/, and the
 * uploaded avatars), and plain HTML pages /post?id=<id> and /file?id=<id> (the share links).
 */
public final class ApiServer implements HttpHandler {
    static final String API_KEY = "YOUR_API_KEY";
    static final String NAME = "[A-Za-z0-9_-][A-Za-z0-9._-]*";
    static final String[] USER = {"id", "email", "first_name", "last_name", "mobile", "image", "onesignal_player_id",
            "role_id", "status_id", "last_login", "created_at"};
    static final String[] POST = {"id", "title", "image", "category_title", "created_at", "views"};
    static final String[] POST_DETAILS = {"title", "title_slug", "image", "post_contents", "views", "created_at",
            "category_title", "first_name", "last_name", "allow_comments", "url", "reference_title", "reference_url"};
    static final String[] FILE = {"id", "category_id", "category_title", "updated_at", "title", "image", "power_ribbon"};
    static final String[] FILE_DETAILS = {"id", "category_id", "category_title", "type_id", "title", "subtitle",
            "description", "image", "version", "size", "package_name", "language", "license", "author", "developer",
            "requirements", "format", "price", "rating", "downloads", "content_type", "paid", "install",
            "download_url", "updated_at"};
    static final String[] REVIEW = {"id", "first_name", "last_name", "profile_image", "title", "description", "rating",
            "created_at"};

    /** The live store, seeded from data.json. */
    public final JSONObject data;
    private final File dir;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer http;

    public ApiServer() throws IOException {
        this(new File(System.getProperty("norvivan.data", "stubs/server")));
    }

    public ApiServer(File dir) throws IOException {
        this.dir = dir;
        try {
            data = new JSONObject(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("data.json: " + e.getMessage(), e);
        }
    }

    /** Listens on port (0: any free one, see port()). */
    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer().start(Integer.getInteger("norvivan.port", 8080));
        System.out.println("ApiServer listening on http://localhost:" + server.port() + "/");
    }

    /** An error reply: its HTTP status and message. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/")) {
                api(exchange, path.substring(5));
            } else if (path.startsWith("/uploads/")) {
                upload(exchange, path.substring(9));
            } else if (path.equals("/post") || path.equals("/file")) {
                page(exchange, path.substring(1) + "s", exchange.getRequestURI().getQuery());
            } else {
                throw new Failure(404, "no such page: " + path);
            }
        } catch (Failure f) {
            send(exchange, f.status, "application/json; charset=utf-8", error(f.getMessage()));
        } catch (Exception e) {
            send(exchange, 500, "application/json; charset=utf-8", error(e.toString()));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String endpoint) throws IOException, JSONException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            throw new Failure(405, "POST only");
        }
        JSONObject body;
        try {
            body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new Failure(400, "the body is not a JSON object");
        }
        if (!API_KEY.equals(body.optString("api_key"))) {
            throw new Failure(401, "wrong api_key");
        }
        need(body, "api_id");
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "localhost:" + port()) + "/";
        JSONObject reply = new JSONObject().put("data", answer(endpoint, body, base));
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject answer(String endpoint, JSONObject body, String base) throws JSONException {
        switch (endpoint) {
            case "settings": {
                JSONObject settings = data.getJSONObject("settings").optJSONObject(need(body, "locale"));
                if (settings == null) {
                    throw new Failure(404, "no settings for this locale");
                }
                settings = new JSONObject(settings.toString());
                String maintenance = System.getProperty("norvivan.maintenance");
                if (maintenance != null) {
                    settings.put("maintenance_android", maintenance);
                }
                return one("settings", new JSONArray().put(settings));
            }
            case "admob":
                return one("adMob", new JSONArray().put(data.getJSONObject("adMob")));
            case "version": {
                JSONObject version = new JSONObject(data.getJSONObject("version").toString());
                version.put("version_code", System.getProperty("norvivan.versionCode", version.getString("version_code")));
                version.put("download_url", base + "uploads/" + version.getString("download_url"));
                return one("version", version);
            }
            case "languages":
                return one("languages", data.getJSONArray("languages"));
            case "pages":
                return one("pages", pick(page(where(rows("pages"), "type", opt(body, "type")), body), "id", "title", "content"));
            case "sliders":
                return one("imagesSlider", pick(page(where(where(rows("sliders"), "type_id", opt(body, "type_id")),
                        "category_type_id", opt(body, "category_type_id")), body), "id", "blog_id", "title", "url", "image"));
            case "ads":
                return one("ads", pick(page(where(where(rows("ads"), "ad_type_id", opt(body, "ad_type_id")),
                        "ad_place_id", opt(body, "ad_place_id")), body), "id", "title", "description", "image", "url"));
            case "categories":
                return one("categories", pick(where(where(rows("categories"), "parent_id", need(body, "parent_id")),
                        "type_id", need(body, "type_id")), "id", "parent_id", "type_id", "title", "image", "color"));
            case "posts":
                return one("posts", posts(body));
            case "files/special":
                return one("specialFiles", files(body, "special"));
            case "files/featured":
                return one("featuredFiles", files(body, "featured"));
            case "files/all":
                return one("allFiles", files(body, null));
            case "files/search":
                need(body, "keyword");
                return one("searchFiles", files(body, null));
            case "files/category":
                need(body, "category_id");
                return one("files", files(body, null)).put("posts", posts(body));

            case "user":
                return account(find("users", need(body, "id")));
            case "login": {
                String email = need(body, "email"), password = need(body, "password");
                JSONObject user = byEmail(email);
                if (user == null || !user.getString("password").equals(password)) {
                    throw new Failure(401, "wrong email or password");
                }
                user.put("last_login", now());
                return one("user", new JSONArray().put(pick(user, "id", "role_id")));
            }
            case "register": {
                JSONObject user = new JSONObject().put("id", nextId("users")).put("email", need(body, "email"))
                        .put("password", need(body, "password")).put("first_name", need(body, "first_name"))
                        .put("last_name", need(body, "last_name")).put("mobile", "").put("image", "avatar.png")
                        .put("onesignal_player_id", "").put("role_id", "1").put("status_id", "1")
                        .put("last_login", now()).put("created_at", now())
                        .put("subscribe_to_newsletter", body.optString("subscribe_to_newsletter", "0"))
                        .put("wallet", new JSONObject().put("currency_id", "1").put("title", "USD").put("credit", "0.00"));
                if (byEmail(user.getString("email")) != null) {
                    throw new Failure(409, "this email is already registered");
                }
                data.getJSONArray("users").put(user);
                return one("user", new JSONArray().put(pick(user, "id", "role_id")));
            }
            case "profile": {
                JSONObject user = find("users", need(body, "id"));
                String firstName = need(body, "first_name"), lastName = need(body, "last_name");
                user.put("first_name", firstName).put("last_name", lastName);
                if (body.has("mobile")) {
                    user.put("mobile", body.getString("mobile"));
                }
                return account(user);
            }
            case "password": {
                JSONObject user = find("users", need(body, "id"));
                String old = need(body, "old_password"), fresh = need(body, "new_password");
                if (!fresh.equals(need(body, "confirm_new_password"))) {
                    throw new Failure(400, "the new passwords differ");
                }
                if (!user.getString("password").equals(old)) {
                    throw new Failure(403, "the old password is wrong");
                }
                user.put("password", fresh);
                return one("user", pick(user, "id"));
            }
            case "avatar": {
                JSONObject user = find("users", need(body, "id"));
                String name = need(body, "new_image_name");
                if (!name.matches(NAME)) {
                    throw new Failure(400, "new_image_name is no plain file name");
                }
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(need(body, "coded_image"));
                } catch (IllegalArgumentException e) {
                    throw new Failure(400, "coded_image is not base64");
                }
                uploads.put(name, image);
                user.put("image", name);
                return account(user);
            }
            case "account/delete": {
                JSONObject user = find("users", need(body, "id"));
                remove("users", user);
                return one("user", pick(user, "id"));
            }

            case "post": {
                JSONObject post = find("posts", need(body, "id"));
                post.put("views", String.valueOf(Integer.parseInt(post.getString("views")) + 1));
                return one("postDetails", new JSONArray().put(pick(view(post), POST_DETAILS)))
                        .put("totalComments", String.valueOf(where(rows("comments"), "post_id", post.getString("id")).size()));
            }
            case "comments":
                return one("comments", pick(page(where(where(rows("comments"), "post_id", need(body, "post_id")),
                        "reply_post_id", opt(body, "reply_post_id")), body), "id", "author_name", "comment", "created_at"));
            case "comments/add": {
                JSONObject post = find("posts", need(body, "post_id"));
                JSONObject comment = new JSONObject().put("id", nextId("comments")).put("post_id", post.getString("id"))
                        .put("reply_post_id", body.optString("reply_post_id", "0"))
                        .put("category_type_id", body.optString("category_type_id", "3"))
                        .put("author_name", need(body, "author_name")).put("author_email", need(body, "author_email"))
                        .put("comment", need(body, "comment")).put("created_at", now());
                if (!"1".equals(post.getString("allow_comments"))) {
                    throw new Failure(403, "comments are closed on this post");
                }
                data.getJSONArray("comments").put(comment);
                return one("comment", pick(comment, "id", "post_id", "author_name", "comment", "created_at"));
            }

            case "file": {
                JSONObject file = find("files", need(body, "id"));
                JSONObject details = view(file);
                details.put("rating", rating(file)).put("download_url", base + "uploads/" + file.getString("download_url"));
                return one("fileDetails", new JSONArray().put(pick(details, FILE_DETAILS)))
                        .put("totalReviews", String.valueOf(reviews(file).size()));
            }
            case "file/stats": {
                JSONObject file = find("files", need(body, "id"));
                return one("stats", pick(file, "id", "downloads").put("reviews", String.valueOf(reviews(file).size())));
            }
            case "file/images":
                return one("images", pick(where(rows("images"), "file_id", find("files", need(body, "id")).getString("id")),
                        "id", "image"));
            case "file/download": {
                JSONObject file = find("files", need(body, "id"));
                if (body.has("user_id")) {
                    gate(file, need(body, "user_id"));
                }
                return one("download", download(file, base));
            }
            case "file/count": {
                String user = need(body, "user_id");
                JSONObject file = find("files", need(body, "content_id"));
                gate(file, user);
                file.put("downloads", String.valueOf(Integer.parseInt(file.getString("downloads")) + 1));
                return one("download", download(file, base));
            }

            case "reviews":
                return one("reviews", pick(page(where(where(rows("reviews"), "content_id", need(body, "content_id")),
                        "reply_content_id", opt(body, "reply_content_id")), body), REVIEW));
            case "reviews/add": {
                JSONObject user = find("users", need(body, "user_id"));
                JSONObject file = find("files", need(body, "content_id"));
                String rating = need(body, "rating");
                try {
                    Float.parseFloat(rating);
                } catch (NumberFormatException e) {
                    throw new Failure(400, "rating is no number");
                }
                JSONObject review = new JSONObject().put("id", nextId("reviews")).put("content_id", file.getString("id"))
                        .put("reply_content_id", body.optString("reply_content_id", "0")).put("user_id", user.getString("id"))
                        .put("first_name", user.getString("first_name")).put("last_name", user.getString("last_name"))
                        .put("profile_image", user.getString("image")).put("title", need(body, "title"))
                        .put("description", need(body, "description")).put("rating", rating).put("created_at", now());
                data.getJSONArray("reviews").put(review);
                return one("review", pick(review, REVIEW));
            }
            case "favorites/check":
            case "favorites/add":
            case "favorites/remove": {
                String user = find("users", need(body, "user_id")).getString("id");
                String content = find("files", need(body, "content_id")).getString("id");
                JSONObject favorite = null;
                for (JSONObject row : rows("favorites")) {
                    if (row.getString("user_id").equals(user) && row.getString("content_id").equals(content)) {
                        favorite = row;
                    }
                }
                if (endpoint.equals("favorites/add") && favorite == null) {
                    favorite = new JSONObject().put("user_id", user).put("content_id", content);
                    data.getJSONArray("favorites").put(favorite);
                } else if (endpoint.equals("favorites/remove") && favorite != null) {
                    remove("favorites", favorite);
                    favorite = null;
                }
                return one("favorite", new JSONObject().put("user_id", user).put("content_id", content)
                        .put("status", favorite != null ? "yes" : "no"));
            }
            case "report": {
                JSONObject report = new JSONObject().put("id", nextId("reports"))
                        .put("user_id", find("users", need(body, "user_id")).getString("id"))
                        .put("content_id", need(body, "content_id")).put("report_abuse", need(body, "report_abuse"))
                        .put("created_at", now());
                data.getJSONArray("reports").put(report);
                return one("report", report);
            }
            default:
                throw new Failure(404, "no such endpoint: " + endpoint);
        }
    }

    private JSONArray files(JSONObject body, String flag) throws JSONException {
        String type = body.optString("type_id", "0");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject file : rows("files")) {
            if ((flag == null || "1".equals(file.getString(flag)))
                    && (type.equals("0") || type.equals(file.getString("type_id")))
                    && matches(file, opt(body, "category_id"), body.optString("keyword", ""), "description")) {
                found.add(view(file));
            }
        }
        return pick(page(found, body), FILE);
    }

    private JSONArray posts(JSONObject body) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : rows("posts")) {
            if (matches(post, opt(body, "category_id"), body.optString("keywords", ""), "post_contents")) {
                found.add(view(post));
            }
        }
        return pick(page(found, body), POST);
    }

    private static boolean matches(JSONObject row, String category, String keyword, String text) throws JSONException {
        String words = (row.getString("title") + " " + row.getString(text)).toLowerCase(Locale.ROOT);
        return (category == null || category.equals(row.getString("category_id")))
                && words.contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    /** Refuses a download as FileDetailsActivity.onDownloadClicked does; user "0" is a guest. */
    private void gate(JSONObject file, String userId) throws JSONException {
        int type = Integer.parseInt(file.getString("content_type"));
        if ("1".equals(file.getString("paid"))) {
            throw new Failure(402, "this is a paid file");
        }
        if (userId.equals("0")) {
            if (type != 0) {
                throw new Failure(401, "log in to download this file");
            }
            return;
        }
        int role = Integer.parseInt(find("users", userId).getString("role_id"));
        if (role >= 10 && type != 0 && type != 10 && !(type == 11 && role == 11)) {
            throw new Failure(403, "no access to this file");
        }
    }

    private static JSONObject download(JSONObject file, String base) throws JSONException {
        return pick(file, "id", "downloads").put("download_url", base + "uploads/" + file.getString("download_url"));
    }

    private List<JSONObject> reviews(JSONObject file) throws JSONException {
        return where(rows("reviews"), "content_id", file.getString("id"));
    }

    private String rating(JSONObject file) throws JSONException {
        float sum = 0;
        List<JSONObject> reviews = reviews(file);
        for (JSONObject review : reviews) {
            sum += Float.parseFloat(review.getString("rating"));
        }
        return String.format(Locale.US, "%.1f", reviews.isEmpty() ? 0 : sum / reviews.size());
    }

    /** A copy of a post or file row with its category's title. */
    private JSONObject view(JSONObject row) throws JSONException {
        JSONObject view = new JSONObject(row.toString());
        List<JSONObject> category = where(rows("categories"), "id", row.getString("category_id"));
        return view.put("category_title", category.isEmpty() ? "" : category.get(0).getString("title"));
    }

    private JSONObject account(JSONObject user) throws JSONException {
        return one("user", pick(user, USER)).put("wallet", pick(user.getJSONObject("wallet"), "currency_id", "title", "credit"));
    }

    private JSONObject byEmail(String email) throws JSONException {
        for (JSONObject user : rows("users")) {
            if (user.getString("email").equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    private List<JSONObject> rows(String table) throws JSONException {
        JSONArray array = data.getJSONArray(table);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            rows.add(array.getJSONObject(i));
        }
        return rows;
    }

    private JSONObject find(String table, String id) throws JSONException {
        List<JSONObject> found = where(rows(table), "id", id);
        if (found.isEmpty()) {
            throw new Failure(404, "no " + table + " row with id " + id);
        }
        return found.get(0);
    }

    private void remove(String table, JSONObject row) throws JSONException {
        JSONArray array = data.getJSONArray(table);
        for (int i = 0; i < array.length(); i++) {
            if (array.get(i) == row) {
                array.remove(i);
                return;
            }
        }
    }

    private String nextId(String table) throws JSONException {
        int max = 0;
        for (JSONObject row : rows(table)) {
            max = Math.max(max, Integer.parseInt(row.getString("id")));
        }
        return String.valueOf(max + 1);
    }

    /** The rows whose key equals value; all of them when value is null. */
    private static List<JSONObject> where(List<JSONObject> rows, String key, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            if (value == null || value.equals(row.optString(key))) {
                found.add(row);
            }
        }
        return found;
    }

    /** By id ascending, the rows with id above last_id, at most limit of them. */
    private static List<JSONObject> page(List<JSONObject> rows, JSONObject body) {
        int lastId = number(body, "last_id", 0), limit = number(body, "limit", Integer.MAX_VALUE);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            if (Integer.parseInt(row.optString("id")) > lastId) {
                found.add(row);
            }
        }
        found.sort((a, b) -> Integer.compare(Integer.parseInt(a.optString("id")), Integer.parseInt(b.optString("id"))));
        return found.subList(0, Math.min(limit, found.size()));
    }

    private static int number(JSONObject body, String key, int fallback) {
        String value = opt(body, key);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, key + " is no whole number");
        }
    }

    private static String opt(JSONObject body, String key) {
        return body.isNull(key) ? null : body.optString(key);
    }

    private static String need(JSONObject body, String key) {
        String value = opt(body, key);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(400, "missing " + key);
        }
        return value;
    }

    private static JSONObject pick(JSONObject row, String... keys) throws JSONException {
        JSONObject picked = new JSONObject();
        for (String key : keys) {
            picked.put(key, row.getString(key));
        }
        return picked;
    }

    private static JSONArray pick(List<JSONObject> rows, String... keys) throws JSONException {
        JSONArray picked = new JSONArray();
        for (JSONObject row : rows) {
            picked.put(pick(row, keys));
        }
        return picked;
    }

    private static JSONObject one(String key, Object value) throws JSONException {
        return new JSONObject().put(key, value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private void upload(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = uploads.get(name);
        File file = new File(new File(dir, "uploads"), name);
        if (bytes == null && name.matches(NAME) && file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        }
        if (bytes == null) {
            throw new Failure(404, "no such upload: " + name);
        }
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G' ? "image/png"
                : bytes.length > 1 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8 ? "image/jpeg"
                : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    /** The share links' page: a post's or a file's title and text. */
    private void page(HttpExchange exchange, String table, String query) throws IOException, JSONException {
        String id = query != null && query.startsWith("id=") ? query.substring(3).split("&")[0] : null;
        if (id == null || id.isEmpty()) {
            throw new Failure(400, "missing id");
        }
        JSONObject row = find(table, id);
        String title = row.getString("title").replace("&", "&amp;").replace("<", "&lt;");
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body><h1>"
                + title + "</h1>\n" + row.getString(table.equals("posts") ? "post_contents" : "description") + "\n</body></html>\n";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] error(String message) {
        return ("{\"error\":" + JSONObject.quote(message) + "}").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
