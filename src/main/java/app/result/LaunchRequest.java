/*
 * Pairs a b_2 contract with h_2 options as two final fields set once at construction.
 */
package app.result;

import B2.h_2;

import app.result.b_2;

public final class LaunchRequest {
    public final b_2 contract;
    public final h_2 options;

    public LaunchRequest(b_2 contract, h_2 options) {
        this.contract = contract;
        this.options = options;
    }
}
