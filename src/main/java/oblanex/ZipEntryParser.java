/*
 * Incrementally assembles one ZIP local file header from chunks passed to consume, which may be
 * split at any point. The first 30 bytes are parsed once, with signature == -1 marking them
 * unparsed, to learn the size, method, and name and extra lengths. Bytes are then collected up to
 * totalHeaderLength. buildEntry returns an incomplete entry while bytes are missing and keeps its
 * state. Once the header is complete, it returns the full entry and calls reset for the next
 * header.
 */
package oblanex;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ZipEntryParser {
    public long compressedSize;
    public int compressionMethod;

    @Nullable
    public String entryName;
    public boolean invalidSignature;
    public long signature;
    public int totalHeaderLength;
    public byte[] headerBuffer = new byte[4096];
    public int headerPosition = 0;
    public int nameLength = -1;

    public ZipEntryParser() {
        reset();
    }

    /**
     * Copies at most until headerPosition reaches targetLength. Returns -1 if still short, the
     * number of bytes copied when the target is reached, or 0 if it was already reached.
     */
    public final int copyIntoBuffer(int targetLength, byte[] fromBuffer, int offset, int length) {
        if (this.headerPosition < targetLength) {
            int copiedBytes = Math.min(length, targetLength - this.headerPosition);
            System.arraycopy(fromBuffer, offset, this.headerBuffer, this.headerPosition, copiedBytes);
            this.headerPosition += copiedBytes;
            if (this.headerPosition < targetLength) {
                return -1;
            }
            return copiedBytes;
        }
        return 0;
    }

    /**
     * Returns how many bytes of data belonged to the header, or -1 if all of it was used and more
     * is needed. Bytes past the header are left for the caller.
     */
    public final int consume(byte[] data, int off, int len) {
        int headerBytesRead = copyIntoBuffer(30, data, off, len);
        if (headerBytesRead == -1) {
            return -1;
        }
        if (this.signature == -1) {
            // 67324752 is the local file header signature 0x04034b50.
            if ((this.signature = ZipUtils.readUnsignedInt(this.headerBuffer, 0)) == 67324752) {
                this.invalidSignature = false;
                this.compressedSize = ZipUtils.readUnsignedInt(this.headerBuffer, 18);
                this.compressionMethod = ZipUtils.readUnsignedShort(this.headerBuffer, 8);
                this.nameLength = ZipUtils.readUnsignedShort(this.headerBuffer, 26);
                int extraFieldLength = ZipUtils.readUnsignedShort(this.headerBuffer, 28);
                // Example: name length 8 and extra length 4 give totalHeaderLength 42.
                this.totalHeaderLength = 30 + this.nameLength + extraFieldLength;
                if (this.headerBuffer.length < this.totalHeaderLength) {
                    int newSize = this.headerBuffer.length;
                    do {
                        newSize += newSize;
                    } while (newSize < this.totalHeaderLength);
                    this.headerBuffer = Arrays.copyOf(this.headerBuffer, newSize);
                }
            } else {
                // With a bad signature totalHeaderLength stays at 30, so no name or extra bytes
                // are collected and no name is decoded.
                this.invalidSignature = true;
            }
        }
        int extraFieldBytesRead = copyIntoBuffer(this.totalHeaderLength, data, off + headerBytesRead, len - headerBytesRead);
        if (extraFieldBytesRead == -1) {
            return -1;
        }
        int headerBytesRead2 = headerBytesRead + extraFieldBytesRead;
        if (!this.invalidSignature && this.entryName == null) {
            // Decoded with the platform default charset, once per header.
            this.entryName = new String(this.headerBuffer, 30, this.nameLength);
        }
        return headerBytesRead2;
    }

    public final ZipEntry buildEntry() {
        if (this.headerPosition < this.totalHeaderLength) {
            return new ZipEntry(this.entryName, this.compressedSize, this.compressionMethod, true, this.invalidSignature, Arrays.copyOf(this.headerBuffer, this.headerPosition));
        }
        ZipEntry entry = new ZipEntry(this.entryName, this.compressedSize, this.compressionMethod, false, this.invalidSignature, Arrays.copyOf(this.headerBuffer, this.totalHeaderLength));
        reset();
        return entry;
    }

    public final void reset() {
        this.headerPosition = 0;
        this.nameLength = -1;
        this.signature = -1L;
        this.invalidSignature = false;
        this.totalHeaderLength = 30;
        this.compressedSize = -1L;
        this.compressionMethod = -1;
        this.entryName = null;
    }
}
