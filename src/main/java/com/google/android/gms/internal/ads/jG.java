package com.google.android.gms.internal.ads;

import android.content.Context;

import a2.a_2;

/**
 * Google Mobile Ads class that R8 merged the app's own code into; here only the library's
 * constructor, which ComponentSupplier calls.
 */
public class jG {
    public jG(Context context, a_2 service) {
    }
}
