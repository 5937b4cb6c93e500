/*
 * Reads the files from an Enumeration one after another as a single byte stream. At most one
 * FileInputStream is open at a time: advanceToNextFile closes the current one and opens the next.
 * Both read methods call it when the current file is exhausted. A null currentStream means every
 * file has been read, so reads return -1.
 */
package oblanex;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileInputStream extends InputStream {
    public final Enumeration<File> files;

    @Nullable
    public FileInputStream currentStream;

    /**
     * Opens the first file at once; with an empty enumeration the stream starts at end of input.
     */
    public ConcatenatedFileInputStream(Enumeration<File> files) throws IOException {
        this.files = files;
        advanceToNextFile();
    }

    @Override
    public final void close() throws IOException {
        super.close();
        if (this.currentStream != null) {
            this.currentStream.close();
            this.currentStream = null;
        }
    }

    @Override
    public final int read() throws IOException {
        while (this.currentStream != null) {
            int byteRead = this.currentStream.read();
            if (byteRead == -1) {
                advanceToNextFile();
            } else {
                return byteRead;
            }
        }
        return -1;
    }

    @Override
    public final int read(byte[] b, int offset, int length) throws IOException {
        // End of input is reported before the array and bounds are checked.
        if (this.currentStream == null) {
            return -1;
        }
        Objects.requireNonNull(b);
        if (offset < 0 || length < 0 || length > b.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return 0;
        }
        // A non-positive count from the current file means it is used up, so the loop moves on.
        // Empty files are skipped this way, and one call never mixes bytes from two files.
        while (true) {
            int bytesReadLength = this.currentStream.read(b, offset, length);
            if (bytesReadLength > 0) {
                return bytesReadLength;
            }
            advanceToNextFile();
            if (this.currentStream != null) {
            } else {
                return -1;
            }
        }
    }

    public final void advanceToNextFile() throws IOException {
        if (this.currentStream != null) {
            this.currentStream.close();
        }
        this.currentStream = this.files.hasMoreElements() ? new FileInputStream(this.files.nextElement()) : null;
    }
}
