// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import binder.BinderProxy;

public class N9 extends BinderProxy {
}
