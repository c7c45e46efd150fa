package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads one table in a ByteBuffer laid out with vtables. offset is this entry's index in the
 * root's field-6 vector.
 */
public final class EmojiMetadata {
    /**
     * One Accessor per thread is reused, so each getAccessor call repoints the one returned
     * earlier on that thread.
     */
    public static final ThreadLocal localAccessor = new ThreadLocal<Accessor>();
    public final Analytics buffer;
    public final int offset;
    public volatile int cacheSeed = 0;

    public EmojiMetadata(Analytics buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    public final int getCodepoint(int index) {
        int offset;
        Accessor accessor = getAccessor();
        offset = accessor.fieldOffset(16);
        // A zero field offset means the field is absent, and 0 is returned.
        if (offset != 0) {
            ByteBuffer data = (ByteBuffer) accessor.buffer;
            int a = offset + accessor.offset;
            // The int at a is a relative offset to the vector's length word; elements start 4
            // bytes later. E.g. getInt(a) = 8 puts element 0 at a + 12.
            offset = data.getInt(data.getInt(a) + a + 4 + (index * 4));
        } else {
            offset = 0;
        }
        return offset;
    }

    public final int getCodepointCount() {
        int offset;
        Accessor accessor = getAccessor();
        offset = accessor.fieldOffset(16);
        if (offset != 0) {
            int a = offset + accessor.offset;
            int vectorPos = ((ByteBuffer) accessor.buffer).getInt(a) + a;
            offset = ((ByteBuffer) accessor.buffer).getInt(vectorPos);
        } else {
            offset = 0;
        }
        return offset;
    }

    public final Accessor getAccessor() {
        Accessor accessor = (Accessor) localAccessor.get();
        if (accessor == null) {
            accessor = new Accessor(1);
            localAccessor.set(accessor);
        }
        FixedViewHolder viewHolder = (FixedViewHolder) this.buffer.data;
        int fieldOffset = viewHolder.fieldOffset(6);
        if (fieldOffset != 0) {
            int a = fieldOffset + viewHolder.offset;
            int vectorStart = ((ByteBuffer) viewHolder.buffer).getInt(a) + a + 4;
            // Each vector slot is 4 bytes. Adding the slot's stored offset to its position gives
            // the table start.
            int entryPos = this.offset * 4 + vectorStart;
            int tablePos = ((ByteBuffer) viewHolder.buffer).getInt(entryPos) + entryPos;
            ByteBuffer data = (ByteBuffer) viewHolder.buffer;
            accessor.buffer = data;
            if (data != null) {
                accessor.offset = tablePos;
                // The table's first int is subtracted to reach its vtable, whose first short is
                // read as the vtable size.
                int vtablePos = accessor.vtableStart = tablePos - data.getInt(tablePos);
                accessor.vtableSize = ((ByteBuffer) accessor.buffer).getShort(vtablePos);
            } else {
                accessor.offset = 0;
                accessor.vtableStart = 0;
                accessor.vtableSize = 0;
            }
        }
        return accessor;
    }


    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append(super.toString());

        result.append(", id:");
        Accessor accessor = this.getAccessor();
        int idOffset = accessor.fieldOffset(4);
        int id = 0;
        if (idOffset != 0) {
            // Field 4 is read as a plain int and stays 0 when absent.
            id = ((ByteBuffer) accessor.buffer).getInt(idOffset + accessor.offset);
        }

        result.append(Integer.toHexString(id));

        result.append(", codepoints:");
        int count = this.getCodepointCount();

        for (int i = 0; i < count; ++i) {
            result.append(Integer.toHexString(this.getCodepoint(i)));
            result.append(" ");
        }
        return result.toString();
    }
}
