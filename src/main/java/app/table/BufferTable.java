/*
 * Reads a table stored in a ByteBuffer whose leading int points back to a vtable of short entries.
 */
package app.table;

import java.nio.ByteBuffer;

import app.util.Constants;

public class BufferTable {
    public int tablePos;
    public ByteBuffer buffer;
    public int vtableOffset;
    public int vtableSize;
    // Returns the vtable entry at the given offset, or 0 when the offset lies beyond the vtable.
    public int readField(int offset) {
        return (offset < vtableSize) ? buffer.getShort(vtableOffset + offset) : 0;
    }

    public void init(int pos, ByteBuffer b) {
        buffer = b;
        if (b != null) {
            tablePos = pos;
            // Example: if pos 100 holds 12, vtableOffset is 88; a size of 8 there makes
            // readField(4) read the short at 92 and readField(8) return 0.
            vtableOffset = pos - b.getInt(pos);
            vtableSize = buffer.getShort(vtableOffset);
        } else {
            vtableOffset = tablePos = 0;
            vtableSize = 0;
        }
    }
    public BufferTable() {
        if (Constants.sharedInstance == null)
            Constants.sharedInstance = new Constants();
    }

}
