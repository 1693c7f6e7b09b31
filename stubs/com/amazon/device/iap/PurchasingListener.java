// Stand-in for the Amazon appstore SDK's PurchasingListener (compile only).
package com.amazon.device.iap;

public interface PurchasingListener {
}
