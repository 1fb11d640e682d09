// Stub: okio.Buffer.outputStream() (R8-merged anonymous class, kind 1) under its shrunk name: writes into the U5.f_2 buffer and keeps its size b
package P4;

import java.io.OutputStream;

public final class g1_2 extends OutputStream {
    private final U5.f_2 buffer;
    public final int kind;

    public g1_2(U5.f_2 buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public void write(int b) {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int count) {
        buffer.buffer.write(data, offset, count);
        buffer.b = buffer.buffer.size();
    }
}
