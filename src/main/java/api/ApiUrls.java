/*
 * Holds every server address the app calls as string constants, plus locale, date, email and phone
 * helpers. All addresses are joined once, at class load, from BASE_URL: API_URL adds "api/" and
 * each endpoint adds its own path, while the image, post and share addresses come straight off
 * BASE_URL. Several constants are aliases that hold the same string as another. The helpers keep
 * no state of their own; only setLocale changes anything, namely the process-wide default locale
 * and the given context's resources.
 */
package api;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server's addresses and the small helpers that go with them. Every address is built on
 * BASE_URL, which the system property "norvivan.server" sets; by default it points at this
 * machine.
 */
public final class ApiUrls {
    public static final String BASE_URL = System.getProperty("norvivan.server", "http://localhost:8080/");
    public static final String API_URL = BASE_URL + "api/";

    /**
     * The language code used when none is chosen; the two lowercase names below are aliases of it.
     */
    public static final String DEFAULT_LANGUAGE = "en";
    public static final String defaultLanguage = DEFAULT_LANGUAGE;
    public static final String defaultLocale = DEFAULT_LANGUAGE;
    public static final String defaultDirection = "ltr";
    /** When set, the splash screen asks the server for its newest version before going on. */
    public static final boolean checkUpdates = true;

    // Uploaded images and the pages that shares link to.
    public static final String imageBaseUrl = BASE_URL + "uploads/";
    /**
     * Every constant from here to userImageUrl is the same uploads address, and callers append an
     * image's file name to it.
     */
    public static final String baseUrl = imageBaseUrl;
    public static final String imageUrl = imageBaseUrl;
    public static final String adImageUrl = imageBaseUrl;
    public static final String fileImageUrl = imageBaseUrl;
    public static final String postImageUrl = imageBaseUrl;
    public static final String detailImageUrl = imageBaseUrl;
    public static final String reviewerImageUrl = imageBaseUrl;
    public static final String categoryImageUrl = imageBaseUrl;
    public static final String userImageUrl = imageBaseUrl;
    /**
     * Callers append the id directly after "id=".
     */
    public static final String POST_URL_PREFIX = BASE_URL + "post?id=";
    public static final String shareBaseUrl = BASE_URL + "file?id=";

    // Start-up.
    public static final String settingsUrl = API_URL + "settings";
    public static final String adSettingsUrl = API_URL + "admob";
    public static final String versionUrl = API_URL + "version";
    public static final String userUrl = API_URL + "user";
    public static final String cardUrl = API_URL + "languages";
    public static final String ITEMS_URL = API_URL + "pages";

    // Home pages and lists.
    public static final String slidersUrl = API_URL + "sliders";
    /**
     * sliderUrl, RELATED_POSTS_URL, category_ListUrl, searchPostsUrl and FILES_URL each repeat the
     * address above them, so each pair always reaches the same endpoint.
     */
    public static final String sliderUrl = slidersUrl;
    public static final String adsUrl = API_URL + "ads";
    public static final String RELATED_POSTS_URL = adsUrl;
    public static final String categoriesUrl = API_URL + "categories";
    public static final String category_ListUrl = categoriesUrl;
    public static final String postsUrl = API_URL + "posts";
    public static final String searchPostsUrl = postsUrl;
    public static final String specialFilesUrl = API_URL + "files/special";
    public static final String featuredFilesUrl = API_URL + "files/featured";
    public static final String allFilesUrl = API_URL + "files/all";
    public static final String FILES_URL = allFilesUrl;
    public static final String SEARCH_URL = API_URL + "files/search";
    public static final String listUrl = API_URL + "files/category";

    // Account.
    public static final String LOGIN_URL = API_URL + "login";
    public static final String REGISTER_URL = API_URL + "register";
    public static final String EDIT_PROFILE_URL = API_URL + "profile";
    public static final String CHANGE_PASSWORD_URL = API_URL + "password";
    public static final String uploadImageUrl = API_URL + "avatar";
    public static final String DELETE_ACCOUNT_URL = API_URL + "account/delete";

    // Posts and comments.
    public static final String POST_DETAIL_URL = API_URL + "post";
    public static final String commentsUrl = API_URL + "comments";
    public static final String POST_COMMENT_URL = API_URL + "comments/add";

    // Files, reviews, favourites and reports.
    public static final String fileDetailsUrl = API_URL + "file";
    public static final String fileStatsUrl = API_URL + "file/stats";
    public static final String relatedFilesUrl = API_URL + "file/images";
    public static final String fileDownloadUrl = API_URL + "file/download";
    public static final String downloadCountUrl = API_URL + "file/count";
    public static final String REVIEWS_URL = API_URL + "reviews";
    public static final String ADD_REVIEW_URL = API_URL + "reviews/add";
    public static final String favoriteCheckUrl = API_URL + "favorites/check";
    public static final String favoriteAddUrl = API_URL + "favorites/add";
    public static final String favoriteRemoveUrl = API_URL + "favorites/remove";
    public static final String REPORT_ABUSE_URL = API_URL + "report";

    /**
     * Private constructor, so the class cannot be instantiated from outside.
     */
    private ApiUrls() {
    }

    /** Makes locale the default and the one that context's resources use from now on. */
    public static void setLocale(Context context, Locale locale) {
        // Changes the default for the whole process, so later default-locale formatting anywhere
        // in the app follows it.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // The resources use the new locale only once updateConfiguration applies this
        // configuration.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The server's "yyyy-MM-dd HH:mm:ss" time as the device's medium date; other text as it is. */
    public static String formatDate(Context context, String date) {
        try {
            // A new SimpleDateFormat is made on each call because it keeps parse state and is not
            // safe to share between threads. Locale.US keeps parsing the same whatever setLocale
            // chose.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
            return android.text.format.DateFormat.getMediumDateFormat(context).format(parsed);
        } catch (ParseException e) {
            // Text that does not start with the server pattern, e.g. "pending", is shown unchanged
            // rather than failing.
            return date;
        }
    }

    public static String setDate(Context context, String date) {
        return formatDate(context, date);
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null gives false instead of throwing. Otherwise the whole text must match the built-in
        // email pattern, so surrounding spaces make it invalid.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The number with spaces, dashes, dots and brackets taken out. */
    public static String formatMobile(String mobile) {
        // Example: "+1 (555) 123-4567" becomes "+15551234567", and the plus sign is kept. A null
        // mobile throws a NullPointerException.
        return mobile.replaceAll("[\\s\\-.()]", "");
    }
}
