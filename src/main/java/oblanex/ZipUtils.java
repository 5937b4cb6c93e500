/*
 * Static helpers: a SHA-256 digest over files, checks on numeric pack states, and the
 * little-endian readers used by ZipEntryParser.
 */
package oblanex;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import internal.Throwables;

public final class ZipUtils {
    public static AssetPackComponent component;

    /**
     * Feeds every file, in list order, into one digest, so the result is the hash of their
     * concatenation; an empty list hashes empty input. Each stream is closed, and a close failure
     * is added as suppressed to the read failure.
     */
    public static String computeSha256(List<File> files) throws NoSuchAlgorithmException, IOException {
        MessageDigest md = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        for (File file : files) {
            InputStream in = new FileInputStream(file);
            try {
                int count;
                do {
                    count = in.read(buffer);
                    if (count > 0) {
                        md.update(buffer, 0, count);
                    }
                } while (count != -1);
            } catch (Throwable th) {
                try {
                    in.close();
                } catch (Throwable th2) {
                    Throwables.addSuppressed(th, th2);
                }
                throw th;
            }
            in.close();
        }
        return Base64.encodeToString(md.digest(), 11);
    }

    /**
     * Returns true for a forbidden move: from 5 only to 5, from 6 only to 6 or 5, from 4 only to
     * 4, from 3 not to 1, 2, 7 or 8, and from 2 not to 1 or 8. Other states may move anywhere. For
     * example, (3, 2) is invalid and (2, 3) is allowed.
     */
    public static boolean isInvalidTransition(int fromState, int toState) {
        if (fromState == 5) {
            if (toState != 5) {
                return true;
            }
            fromState = 5;
        }
        if (fromState == 6 && !(toState == 6 || toState == 5)) {
            return true;
        }
        if (fromState == 4 && toState != 4) {
            return true;
        }
        if (fromState == 3 && (toState == 2 || toState == 7 || toState == 1 || toState == 8)) {
            return true;
        }
        return fromState == 2 && (toState == 1 || toState == 8);
    }

    public static boolean isActiveState(int state) {
        return state == 2 || state == 7 || state == 3;
    }

    /**
     * These are the states that isInvalidTransition never lets move outside this set.
     */
    public static boolean isTerminalState(int state) {
        return state == 5 || state == 6 || state == 4;
    }

    /** Reads a little-endian unsigned 32-bit value. */
    public static long readUnsignedInt(byte[] data, int off) {
        // The mask undoes sign extension: bytes FF FF FF FF make the int -1, which becomes
        // 4294967295.
        return 4294967295L & ((readUnsignedShort(data, off + 2) << 16) | readUnsignedShort(data, off));
    }

    /** Reads a little-endian unsigned 16-bit value. */
    public static int readUnsignedShort(byte[] data, int off) {
        return (data[off] & 255) | ((data[off + 1] & 255) << 8);
    }
}
