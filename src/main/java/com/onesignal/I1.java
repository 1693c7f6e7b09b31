package com.onesignal;

import com.amazon.device.iap.PurchasingListener;

/**
 * Implements Amazon's PurchasingListener with an empty body and no members.
 */
public final class I1 implements PurchasingListener {
}
