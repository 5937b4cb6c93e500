/*
 * Bundles unrelated helpers with a media stream stub whose sample methods report end of stream at
 * once and never skip data. The static helpers cover lenient "%s" message formatting, a queue
 * drain loop that relies on checkTerminated for cancellation and completion, colon-joined key
 * building, MediaFormat setters, rethrowing of fatal JVM errors, and a conditional HTTP GET.
 * drainLoop and checkTerminated share one DrainState, whose cancelled and done flags decide when
 * draining stops. The other static helpers keep no state between calls.
 */
package player.sample;

import android.media.MediaFormat;
import android.text.TextUtils;

import com.yandex.metrica.network.NetworkClient$Builder;
import com.yandex.metrica.network.Request$Builder;
import com.yandex.metrica.network.Response;

import api.ApiModule;

import app.callbacks2.FormatHolder;

import oblanex.SessionState;

import callback.Closeable;

import decoder.DecoderInputBuffer;

import disposables.Disposable;

import drain.DrainState;

import errors.PreconditionException;

import extractor.Extractor;

import inject.SampleSource;

import listener.Listener;

import queue.Queue;
import queue.Sink;

import ru.ixviza.androidapp.R;

import runtime.Backend;
import runtime.Platform;

import stream.Renderer;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocketFactory;

public final class ChunkSampleStream implements SampleSource, Renderer, Extractor, io.sentry.hints.g_2, Listener {
    public static ComponentHolder componentHolder;
    public static boolean initialized;
    public static boolean enabled;
    /**
     * Attribute ids in a fixed order. If an array like this is passed to obtainStyledAttributes,
     * each result is found by its position here, so inserting or reordering entries shifts which
     * value every index reads.
     */
    public static final int[] messageInputAttrs = {R.attr.attachmentButtonBackground, R.attr.attachmentButtonDefaultBgColor,
            R.attr.attachmentButtonDefaultBgDisabledColor, R.attr.attachmentButtonDefaultBgPressedColor,
            R.attr.attachmentButtonDefaultIconColor, R.attr.attachmentButtonDefaultIconDisabledColor,
            R.attr.attachmentButtonDefaultIconPressedColor, R.attr.attachmentButtonHeight, R.attr.attachmentButtonIcon,
            R.attr.attachmentButtonMargin, R.attr.attachmentButtonWidth, R.attr.delayTypingStatus,
            R.attr.inputBackground, R.attr.inputButtonBackground, R.attr.inputButtonDefaultBgColor,
            R.attr.inputButtonDefaultBgDisabledColor, R.attr.inputButtonDefaultBgPressedColor,
            R.attr.inputButtonDefaultIconColor, R.attr.inputButtonDefaultIconDisabledColor,
            R.attr.inputButtonDefaultIconPressedColor, R.attr.inputButtonHeight, R.attr.inputButtonIcon,
            R.attr.inputButtonMargin, R.attr.inputButtonWidth, R.attr.inputCursorDrawable, R.attr.inputHint,
            R.attr.inputHintColor, R.attr.inputMaxLines, R.attr.inputText, R.attr.inputTextColor, R.attr.inputTextSize,
            R.attr.showAttachmentButton};
    public static final int[] messagesListAttrs = {R.attr.dateHeaderFormat, R.attr.dateHeaderPadding, R.attr.dateHeaderTextColor,
            R.attr.dateHeaderTextSize, R.attr.dateHeaderTextStyle, R.attr.incomingAvatarHeight,
            R.attr.incomingAvatarWidth, R.attr.incomingBubbleDrawable, R.attr.incomingBubblePaddingBottom,
            R.attr.incomingBubblePaddingLeft, R.attr.incomingBubblePaddingRight, R.attr.incomingBubblePaddingTop,
            R.attr.incomingDefaultBubbleColor, R.attr.incomingDefaultBubblePressedColor,
            R.attr.incomingDefaultBubbleSelectedColor, R.attr.incomingDefaultImageOverlayPressedColor,
            R.attr.incomingDefaultImageOverlaySelectedColor, R.attr.incomingImageOverlayDrawable,
            R.attr.incomingImageTimeTextColor, R.attr.incomingImageTimeTextSize, R.attr.incomingImageTimeTextStyle,
            R.attr.incomingTextColor, R.attr.incomingTextLinkColor, R.attr.incomingTextSize, R.attr.incomingTextStyle,
            R.attr.incomingTimeTextColor, R.attr.incomingTimeTextSize, R.attr.incomingTimeTextStyle,
            R.attr.outcomingBubbleDrawable, R.attr.outcomingBubblePaddingBottom, R.attr.outcomingBubblePaddingLeft,
            R.attr.outcomingBubblePaddingRight, R.attr.outcomingBubblePaddingTop, R.attr.outcomingDefaultBubbleColor,
            R.attr.outcomingDefaultBubblePressedColor, R.attr.outcomingDefaultBubbleSelectedColor,
            R.attr.outcomingDefaultImageOverlayPressedColor, R.attr.outcomingDefaultImageOverlaySelectedColor,
            R.attr.outcomingImageOverlayDrawable, R.attr.outcomingImageTimeTextColor, R.attr.outcomingImageTimeTextSize,
            R.attr.outcomingImageTimeTextStyle, R.attr.outcomingTextColor, R.attr.outcomingTextLinkColor,
            R.attr.outcomingTextSize, R.attr.outcomingTextStyle, R.attr.outcomingTimeTextColor,
            R.attr.outcomingTimeTextSize, R.attr.outcomingTimeTextStyle, R.attr.textAutoLink};
    public static final int[] flexboxLayoutAttrs = {R.attr.alignContent, R.attr.alignItems, R.attr.dividerDrawable,
            R.attr.dividerDrawableHorizontal, R.attr.dividerDrawableVertical, R.attr.flexDirection, R.attr.flexWrap,
            R.attr.justifyContent, R.attr.maxLine, R.attr.showDivider, R.attr.showDividerHorizontal,
            R.attr.showDividerVertical};
    public static final int[] flexboxLayoutParamsAttrs = {R.attr.layout_alignSelf, R.attr.layout_flexBasisPercent, R.attr.layout_flexGrow,
            R.attr.layout_flexShrink, R.attr.layout_maxHeight, R.attr.layout_maxWidth, R.attr.layout_minHeight,
            R.attr.layout_minWidth, R.attr.layout_order, R.attr.layout_wrapBefore};

    @Override
    public Object createSession() {
        // Returns a new SessionState on each call, so callers never share session state through
        // this method.
        return new SessionState();
    }

    // Always reports the end of the stream.
    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        // readFlags and formatHolder are ignored. The flags field is overwritten rather than
        // combined, so any flags the buffer already held are cleared.
        decoderInputBuffer.flags = 4;
        return -4;
    }

    @Override
    public boolean isReady() {
        // Always true, so a caller that checks readiness goes straight to readData and gets end of
        // stream.
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int skipData(long positionUs) {
        // Reports that nothing was skipped, whatever position is requested.
        return 0;
    }

    @Override
    public void release() {
    }

    /**
     * Replaces each "%s" in str, left to right, with the next argument's text and leaves any other
     * specifier untouched. For ("a %s b %s", 1) the result is "a 1 b %s", because a placeholder
     * with no argument left stays literal. The caller's objArr is overwritten in place with the
     * string forms. A null str or null array throws.
     */
    public static String formatMessage(String str, Object... objArr) {
        int argIndex = 0;
        // Every argument is turned into a string before formatting starts, including extras that
        // have no placeholder. A null argument becomes the text "null".
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    // Builds the class name plus "@" plus the identity hash in hex. It uses
                    // identityHashCode, so it does not call the object's own hashCode, which could
                    // fail like its toString did.
                    String className = obj.getClass().getName();
                    String hash = Integer.toHexString(System.identityHashCode(obj));
                    int classNameLength = className.length();
                    int hashLength = String.valueOf(hash).length();
                    String identity = new StringBuilder(classNameLength + 1 + hashLength).append(className).append('@').append(hash).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String identityText = String.valueOf(identity);
                    // Logs the failure as a warning with the exception attached, so the error is
                    // recorded while formatting still goes on.
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString",
                            identityText.length() != 0 ? "Exception during lenientFormat for ".concat(identityText)
                            : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    int identityLength = String.valueOf(identity).length();
                    int exceptionNameLength = exceptionName.length();
                    // The extra 9 covers the literal "<" and " threw " passed below plus the
                    // closing ">", for text such as "<com.Foo@1a2b threw
                    // java.lang.IllegalStateException>".
                    StringBuilder builder = new StringBuilder(identityLength + 9 + exceptionNameLength);
                    android.support.v4.media.c_2.j(builder, "<", identity, " threw ", exceptionName);
                    obj = builder.append(">").toString();
                }
            }
            objArr[i] = obj;
        }
        // Only an initial capacity guess of 16 characters per argument plus the template length.
        // The builder grows if the real text is longer.
        StringBuilder sbBuilder = new StringBuilder((objArr.length * 16) + str.length());
        int start = 0;
        while (argIndex < objArr.length) {
            // The search runs over str, not over the output. Text from an argument that contains
            // "%s" is therefore never substituted again. The loop stops when the arguments or the
            // placeholders run out.
            int iIndexOf = str.indexOf("%s", start);
            if (iIndexOf == -1) {
                break;
            }
            sbBuilder.append(str, start, iIndexOf);
            sbBuilder.append(objArr[argIndex]);
            start = iIndexOf + 2;
            argIndex++;
        }
        // Appends the rest of the template after the last placeholder that was used. With no
        // placeholders at all, this is all of str.
        sbBuilder.append(str, start, str.length());
        // Arguments without a placeholder are appended in brackets.
        if (argIndex < objArr.length) {
            // For ("x %s", 1, 2, 3) the output is "x 1 [2, 3]".
            sbBuilder.append(" [");
            sbBuilder.append(objArr[argIndex]);
            for (int i = argIndex + 1; i < objArr.length; i++) {
                sbBuilder.append(", ");
                sbBuilder.append(objArr[i]);
            }
            sbBuilder.append(']');
        }
        return sbBuilder.toString();
    }

    // Emits queued values until terminated or until no missed work is left.
    public static void drainLoop(Queue queue, Closeable closeable, Disposable disposable, DrainState drainState) {
        // missed starts at 1. It is passed to leave negated. A zero result ends the drain, and any
        // other result is kept for the next pass of the outer loop.
        int missed = 1;
        // The outer check uses isEmpty without polling. A cancel or a completion with nothing
        // queued therefore stops the loop before any value is taken.
        while (!checkTerminated(drainState.done, queue.isEmpty(), closeable, queue, disposable, drainState)) {
            while (true) {
                // done is read before polling. If the producer queues values before setting done,
                // a null poll after done is seen means nothing is left. Reading done after the
                // poll could miss a value queued in between.
                boolean done = drainState.done;
                Object obj = queue.poll();
                boolean empty;
                if (obj == null) {
                    empty = true;
                } else {
                    empty = false;
                }
                // The termination check runs before each value is handed on. A cancel that happens
                // during draining therefore stops delivery at the next item.
                if (checkTerminated(done, empty, closeable, queue, disposable, drainState)) {
                    return;
                }
                if (empty) {
                    missed = drainState.leave(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }
                // A non-null value goes to drainState.accept together with closeable, and then
                // polling continues without leaving.
                drainState.accept(closeable, obj);
            }
        }
    }

    /**
     * Builds the message through ApiModule.format only when the check fails, so a passing check
     * costs no formatting.
     */
    public static void checkArgument(boolean expression, String str, Object obj) {
        if (!expression) {
            throw new PreconditionException(ApiModule.format(str, obj));
        }
    }

    public static String getDefaultKey(String str, String str2) {
        int length = str.length();
        int length2 = String.valueOf(str2).length();
        // Capacity counts both strings plus one separator. For "ab" and "cd" it is 2 + 1 + 2 = 5.
        // A null str throws, while a null str2 is sized as "null".
        return androidx.fragment.app.a_2.e(new StringBuilder(length + 1 + length2), str, ":", str2);
    }

    public static String tripleKey(String str, String str2, String str3) {
        int length = str.length();
        int length2 = String.valueOf(str2).length();
        int length3 = String.valueOf(str3).length();
        // Capacity counts the three strings and the two ":" separators. Lengths 3, 2 and 4 give 3
        // + 2 + 2 + 4 = 11.
        StringBuilder builder = new StringBuilder(length + 2 + length2 + length3);
        android.support.v4.media.c_2.j(builder, str, ":", str2, ":");
        return builder.append(str3).toString();
    }

    /**
     * Returns true when draining must stop. Cancellation comes first: it clears the sink and
     * disposes but never calls close. Normal completion disposes, if a disposable is given, and
     * then closes. In every other case it returns false, so the caller keeps polling.
     */
    public static boolean checkTerminated(boolean done, boolean empty, Closeable closeable, Sink sink, Disposable disposable, DrainState drainState) {
        if (drainState.cancelled) {
            sink.clear();
            disposable.dispose();
            return true;
        }
        // done alone is not enough. Values still queued after completion must be drained before
        // close is called.
        if (done && empty) {
            if (disposable != null) {
                disposable.dispose();
            }
            closeable.close();
            return true;
        }
        return false;
    }

    public static Platform createPlatform() {
        // The choice depends only on whether Backend.instance has been set. While it is null, each
        // call returns a new Backend.
        if (Backend.instance == null) {
            return new Backend();
        }
        return new AnalyticsRegistry();
    }

    /**
     * Each list element must be a byte array, or the cast throws ClassCastException.
     * ByteBuffer.wrap shares the array without copying it, and an empty list sets nothing. The
     * list index i is passed along with "csd-", so list order matters.
     */
    public static void setCsdBuffers(MediaFormat format, List list) {
        for (int i = 0; i < list.size(); i++) {
            format.setByteBuffer(android.support.v4.media.a_2.c("csd-", i), ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other throwable, or
     * null, returns normally and is left for the caller to handle.
     */
    public static void throwIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    public Response sendGetRequest(String etag, String url, SSLSocketFactory socketFactory) {
        Request$Builder requestBuilder = new Request$Builder(url);
        requestBuilder.b = "GET";
        // TextUtils.isEmpty treats null and "" alike, so the If-None-Match header is sent only for
        // a real etag. The server can then answer that the resource is unchanged.
        if (!TextUtils.isEmpty(etag)) {
            requestBuilder.a("If-None-Match", etag);
        }
        NetworkClient$Builder clientBuilder = new NetworkClient$Builder();
        clientBuilder.e = Boolean.TRUE;
        clientBuilder.c = socketFactory;
        // The same timeout value goes to both builder calls below.
        int timeout = com.yandex.metrica.networktasks.impl.a_2.a;
        clientBuilder.b(timeout);
        clientBuilder.c(timeout);
        return ((com.yandex.metrica.network.impl.c_2) clientBuilder.a().a(requestBuilder.b())).b();
    }

    // -1 means the value is not set.
    public static void maybeSetInteger(MediaFormat format, String key, int value) {
        // Any other value, including 0 or other negatives, is written.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }
}
