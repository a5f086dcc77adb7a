/*
 * Shared mutable slot, first filled by RequestBuilder.execute.
 */
package network;

import okhttp3.Call;

/**
 * The call now running for a request; a retry puts its fresh clone here.
 */
public final class CallHolder {
    public Call call;
}
