// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;
import pings.PingCallback;

public class en {
    public static void c(SQLiteDatabase sQLiteDatabase, PingCallback pingCallback) {
    }
}
