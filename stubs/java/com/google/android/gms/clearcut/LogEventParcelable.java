/* Stand-in for Google Play services' clearcut log event (not on these machines): the event message e,
 * the producers f and g that fill its j and q, and c, the serialized bytes. */
package com.google.android.gms.clearcut;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public class LogEventParcelable {
    public byte[] c;
    public final Event e;
    public final MessageProducer f;
    public final MessageProducer g;

    public LogEventParcelable(Event event, MessageProducer first, MessageProducer second) {
        this.e = event;
        this.f = first;
        this.g = second;
    }

    public interface MessageProducer {
        byte[] a();
    }

    /** The event message: fields 1 and 2 carry j and q. */
    public static final class Event extends MessageNano {
        public byte[] j = WireFormatNano.EMPTY_BYTES;
        public byte[] q = WireFormatNano.EMPTY_BYTES;

        @Override
        protected int computeSerializedSize() {
            return CodedOutputByteBufferNano.computeBytesSize(1, j) + CodedOutputByteBufferNano.computeBytesSize(2, q);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeBytes(1, j);
            output.writeBytes(2, q);
        }

        @Override
        public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 10) {
                    j = input.readBytes();
                } else if (tag == 18) {
                    q = input.readBytes();
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
