/* Stand-in for Google Play services' protobuf helper (not on these machines); protobuf-javanano encodes. */
package com.google.android.gms.b;

import com.google.protobuf.nano.MessageNano;

public final class ak {
    public static byte[] a(MessageNano message) {
        return MessageNano.toByteArray(message);
    }
}
