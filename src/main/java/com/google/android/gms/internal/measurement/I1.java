/*
 * Holds the ValueStore passed at construction and adds no behavior.
 */
package com.google.android.gms.internal.measurement;

import store.ValueStore;

public final class I1 {

    public final ValueStore a;

    public I1(ValueStore values) {
        this.a = values;
    }
}
