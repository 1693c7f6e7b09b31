// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import ipc.BaseProxy;

public class Ot extends BaseProxy {
}
