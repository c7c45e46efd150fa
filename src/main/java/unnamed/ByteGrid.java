/*
 * Holds data for several roles, picked by constructor and recorded in mode. Mode 5 wraps a View
 * that is resized for window insets, and the size constructor's default branch allocates a byte
 * grid that mode 2 prints. Mode 4 keeps no data or a 256-slot array. Mode 1 reads a sample-size
 * table from a byte stream. Each accessor casts data to the type its own constructor stored, so
 * calling one on an instance built another way throws ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class ByteGrid implements MetricsSource, InsetsListener {
    public final int mode;
    public final int columns;
    public final int rows;
    public final Object data;

    public ByteGrid(Object data, int columns, int rows, int mode) {
        this.mode = mode;
        this.columns = columns;
        this.rows = rows;
        this.data = data;
    }

    /**
     * Mode 5: columns becomes the base layout height and rows the base top padding that
     * applyWindowInsets adds the top inset to.
     */
    public ByteGrid(View view, int columns, int rows) {
        this.mode = 5;
        this.columns = columns;
        this.data = view;
        this.rows = rows;
    }

    /**
     * For example, mode 4 with rows 13 keeps 13 & 7 = 5 and with rows 16 keeps 8. Any other mode
     * allocates a zeroed byte[rows][columns], and negative sizes there throw
     * NegativeArraySizeException.
     */
    public ByteGrid(int columns, int rows, int mode) {
        switch (mode) {
            case 4:
                this.mode = 4;
                this.data = null;
                this.columns = columns;
                // Only the low three bits of rows are kept; zero becomes 8.
                int remainder = rows & 7;
                this.rows = remainder == 0 ? 8 : remainder;
                break;
            default:
                this.mode = mode;
                this.data = new byte[rows][columns];
                this.columns = columns;
                this.rows = rows;
                break;
        }
    }

    /**
     * Mode 4 with 256 null ByteGrid slots and both sizes zero.
     */
    public ByteGrid() {
        this.mode = 4;
        this.data = new ByteGrid[256];
        this.columns = 0;
        this.rows = 0;
    }

    @Override
    public int getWidth() {
        return columns;
    }

    @Override
    public int getHeight() {
        return rows;
    }

    /**
     * Mode 1 skips 12 bytes, then reads a fixed sample size and a count that is stored in rows.
     * The stream stays in data so getPadding can keep reading from it.
     */
    public ByteGrid(AtomLeaf atom, SortableReport report) {
        this.mode = 1;
        Object bytes = atom.data;
        this.data = bytes;
        ((ParsableBytes) bytes).skipBytes(12);
        int sampleSize = ((ParsableBytes) bytes).readUnsignedIntToInt();
        if ("audio/raw".equals(report.sampleMimeType)) {
            int m = BuildInfo.getPcmFrameSize(report.pcmEncoding, report.channelCount);
            // For raw audio, a stored size of 0 or one not divisible by the frame size is replaced
            // after a warning; frame 4 and stored 6 give 6 % 4 = 2, so 4 is used.
            if (sampleSize == 0 || sampleSize % m != 0) {
                Log.w("AtomParsers", Config.join(88, "Audio sample size mismatch. stsd sample size: ", m, ", stsz sample size: ", sampleSize));
                sampleSize = m;
            }
        }
        // A size of 0 becomes -1, which tells getPadding to read a per-item value from the stream.
        this.columns = sampleSize == 0 ? -1 : sampleSize;
        this.rows = ((ParsableBytes) bytes).readUnsignedIntToInt();
    }

    @Override
    public int getPadding() {
        int columns = this.columns;
        // Each call while columns is -1 consumes the next unsigned int, so calls must follow the
        // stream's order.
        return columns == -1 ? ((ParsableBytes) data).readUnsignedIntToInt() : columns;
    }

    /**
     * Indexing is row first: y picks the row and x the column; out-of-range indices throw.
     */
    public byte getCell(int x, int y) {
        return ((byte[][]) data)[y][x];
    }

    public void setCell(int x, int y, int value) {
        ((byte[][]) data)[y][x] = (byte) value;
    }

    public void setFlag(int x, boolean flag, int y) {
        ((byte[][]) data)[y][x] = (byte) (flag ? 1 : 0);
    }

    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        // The top inset is added to both bases; for example, columns 56, rows 0 and top 24 give
        // height 80 and top padding 24. A negative columns leaves the layout height untouched.
        int paddingTop = insets.impl.getInsets(7).top;
        int width = this.getWidth();
        View v = (View) data;
        if (width >= 0) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = width + paddingTop;
            v.setLayoutParams(lp);
        }
        int paddingLeft = v.getPaddingLeft();
        int height = this.getHeight();
        v.setPadding(paddingLeft, height + paddingTop, v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 2: {
                int W;
                // Mode 2 prints each cell as " 0", " 1" or two spaces and ends each row with a
                // newline.
                StringBuilder builder = new StringBuilder((W = columns) * 2 * rows + 2);
                byte[][] grid = (byte[][]) data;
                for (int Y = 0; Y < rows; Y++) {
                    byte[] row = grid[Y];
                    for (int X = 0; X < W; X++) {
                        byte value = row[X];
                        if (value == 0) {
                            builder.append(" 0");
                        } else if (value != 1) {
                            builder.append("  ");
                        } else {
                            builder.append(" 1");
                        }
                    }
                    builder.append('\n');
                }
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
