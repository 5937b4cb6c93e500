/*
 * Reads a ZIP stream entry by entry from its local file headers. getNextEntry parses a header
 * through ZipEntryParser, and read then hands out exactly compressedSize bytes of that entry's
 * data. done marks that the underlying stream ran out, and reachedEnd that the parsed entry
 * flagged the end of the archive. After either, getNextEntry returns an entry with a null name and
 * -1 sizes.
 */
package oblanex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipEntryInputStream extends FilterInputStream {
    public long entryBytesLeft;
    public final ZipEntryParser headerParser;
    public boolean done = false;
    public boolean reachedEnd = false;
    /**
     * Scratch space for header bytes and for draining unread entry data.
     */
    public byte[] buffer = new byte[4096];

    public ZipEntryInputStream(InputStream in) {
        super(in);
        this.headerParser = new ZipEntryParser();
    }

    public final ZipEntry getNextEntry() throws IOException {
        // Skip whatever is left of the current entry's data.
        if (this.entryBytesLeft > 0) {
            // On a short stream read returns 0 once and sets done, so the next call returns -1 and
            // this loop ends.
            do {
            } while (read(this.buffer, 0, this.buffer.length) != -1);
        }
        if (this.done || this.reachedEnd) {
            return new ZipEntry(null, -1L, -1, false, false, null);
        }
        // 30 bytes: fixed part of a local file header.
        if (!fillBuffer(30)) {
            this.done = true;
            return this.headerParser.buildEntry();
        }
        ZipEntry partialEntry = this.headerParser.buildEntry();
        if (partialEntry.endOfArchive) {
            this.reachedEnd = true;
            return partialEntry;
        }
        // 4294967295 is the largest value the 4-byte size field can hold, so the real size cannot
        // be taken from it.
        if (partialEntry.compressedSize == 4294967295L) {
            throw new CiceroneModule("Files bigger than 4GiB are not supported.");
        }
        // The bytes after the fixed part are the name plus the extra field. For example, extraLen
        // 10000 with a 4096-byte buffer grows it to 8192, then 16384.
        int extraLen = this.headerParser.totalHeaderLength - 30;
        if (extraLen > this.buffer.length) {
            int newSize = this.buffer.length;
            do {
                newSize += newSize;
            } while (newSize < extraLen);
            this.buffer = Arrays.copyOf(this.buffer, newSize);
        }
        if (fillBuffer(extraLen)) {
            ZipEntry result = this.headerParser.buildEntry();
            this.entryBytesLeft = result.compressedSize;
            return result;
        }
        this.done = true;
        return this.headerParser.buildEntry();
    }

    public final int readSafe(byte[] b, int off, int len) throws IOException {
        return Math.max(0, super.read(b, off, len));
    }

    /**
     * Reads minBytes in up to two attempts and feeds them to the parser. On a short read it feeds
     * only the first attempt's bytes and returns false.
     */
    public final boolean fillBuffer(int minBytes) throws IOException {
        int bytesRead = readSafe(this.buffer, 0, minBytes);
        if (bytesRead != minBytes) {
            int missing = minBytes - bytesRead;
            if (readSafe(this.buffer, bytesRead, missing) != missing) {
                this.headerParser.consume(this.buffer, 0, bytesRead);
                return false;
            }
        }
        this.headerParser.consume(this.buffer, 0, minBytes);
        return true;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (this.entryBytesLeft <= 0 || this.done) {
            return -1;
        }
        // Example: with 10000 bytes left and len 4096, successive calls return 4096, 4096, 1808
        // and then -1.
        int bytesRead = readSafe(b, off, (int) Math.min(this.entryBytesLeft, len));
        this.entryBytesLeft -= bytesRead;
        if (bytesRead == 0) {
            this.done = true;
            return 0;
        }
        return bytesRead;
    }
}
