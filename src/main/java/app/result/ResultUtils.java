/*
 * Collects static helpers: bit tests on int flags, builders that join text and numbers, logging
 * and toast helpers for Volley and JSON errors, and small view setters. None of them keep state.
 * Each works only on its arguments, apart from logging, showing a toast, or reading the clock.
 */
package app.result;

import com.android.volley.VolleyError;

import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResultUtils {

    public static boolean hasFlagFour(int value) {
        // True when the bit worth 4 is set, so 6 gives true and 3 gives false.
        return (value & 4) != 0;
    }

    public static boolean lacksFlagOne(int value) {
        boolean clear;
        // True when the lowest bit is clear, so even values give true and odd values give false.
        if ((value & 1) != 0) {
            clear = false;
        } else {
            clear = true;
        }
        return clear;
    }

    public static boolean lacksFlagTwo(int value) {
        // True when the bit worth 2 is clear, so 5 gives true and 6 gives false.
        return (value & 2) == 0;
    }

    // 1 to 3 give false, 4 and 5 give true, any other value throws.
    public static boolean isFourOrFive(int value) {
        if (value != 1) {
            if (value != 2) {
                if (value != 3) {
                    if (value != 4) {
                        if (value != 5) {
                            // The throw null raises a NullPointerException rather than returning.
                            throw null;
                        }
                        return true;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public static String joinTwoInts(int first, int second, String prefix, String separator) {
        // Concatenation turns the ints into decimal text, so (3, 4, "x", "-") gives x3-4.
        return prefix + first + separator + second;
    }

    public static String joinInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder, changing it in place, and returns the whole builder's text,
     * not just the part appended here.
     */
    public static String appendIntAndText(StringBuilder sb, int value, String text) {
        sb.append(value);
        sb.append(text);
        return sb.toString();
    }

    public static String appendTwoTexts(StringBuilder sb, String first, String second) {
        // Also changes the caller's builder and returns its full contents.
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static StringBuilder builderWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    // Logs the error under the given tag and starts a new builder with the next text.
    public static StringBuilder logAndReset(String prefix, VolleyError error, String tag, String next) {
        // The error is added through its toString. The returned builder is new and holds neither
        // the prefix nor the error.
        Log.d(tag, new StringBuilder(prefix).append(error).toString());
        return new StringBuilder(next);
    }

    public static StringBuilder builderOfThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static JSONObject setBarVisibility(ProgressBar bar, int visibility) {
        // The returned JSONObject is new and empty and has no link to the bar.
        bar.setVisibility(visibility);
        return new JSONObject();
    }

    public static void setLinearLayout(int value, RecyclerView view) {
        // Builds a non-reversed LinearLayoutManager with value as its orientation, replacing any
        // layout manager already set.
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), value, false));
    }

    public static void logErrorMessage(VolleyError error, StringBuilder sb, String tag) {
        // The error's message may be null, and then it is appended as the text "null" before the
        // builder's whole text is logged.
        sb.append(error.getMessage());
        Log.d(tag, sb.toString());
    }

    // Throws when handed anything but null.
    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            // The exception carries no message.
            throw new ClassCastException();
        }
    }

    public static void showErrorToast(String prefix, JSONException error, Context context, int duration) {
        // The toast text is the prefix followed by the exception's toString.
        Toast.makeText(context, new StringBuilder(prefix).append(error).toString(), duration).show();
    }

    public static void putCurrentTime(x2.a_2 source, Bundle bundle, String key) {
        // The getClass call only checks source for null, and nothing else is read from it. The
        // wall-clock time in milliseconds is stored under the key.
        source.getClass();
        bundle.putLong(key, System.currentTimeMillis());
    }

    public static String toAlignName(int value) {
        // Maps 1 to 9 to alignment names. Any other value reaches throw null and raises a
        // NullPointerException.
        switch (value) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }
}
