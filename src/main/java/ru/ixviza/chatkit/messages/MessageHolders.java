/*
 * getViewType turns a message into a signed int: the magnitude picks plain text or a registered
 * content type, the sign picks outcoming or incoming. createViewHolder reverses that mapping to a
 * HolderConfig and builds the holder class by reflection; bind then sets the selection and calls
 * onBind. Configuration belongs before the list creates holders, since existing holders keep what
 * they were built from.
 */
package ru.ixviza.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import chat.ChatMessage;
import ru.ixviza.chatkit.commons.ImageLoader;

/**
 * Tells the message list which view holder and layout show each message: plain text messages go
 * to the incoming or outcoming text holder (by the author), and each registered content type to
 * its own pair of holders when its checker accepts the message.
 */
public class MessageHolders {

    /**
     * 131 is above the largest byte value, 127, so text messages can never share a view type with
     * a registered content type, whose ids run from 1 to 127.
     */
    private static final int VIEW_TYPE_TEXT_MESSAGE = 131;

    private HolderConfig incomingTextConfig;
    private HolderConfig outcomingTextConfig;
    private final List<ContentTypeConfig> customContentTypes = new ArrayList<>();

    /**
     * Layout 0 means no layout: createViewHolder then gives the holder a bare TextView, which
     * BaseTextMessageViewHolder fills with the text.
     */
    public MessageHolders() {
        incomingTextConfig = new HolderConfig(IncomingTextMessageViewHolder.class, 0, null);
        outcomingTextConfig = new HolderConfig(OutcomingTextMessageViewHolder.class, 0, null);
    }

    /**
     * The holder class must declare a (View, Object) constructor, which createViewHolder looks up
     * by reflection; the new config affects only holders created afterwards.
     */
    public MessageHolders setIncomingTextConfig(
            Class<? extends BaseMessageViewHolder<? extends ChatMessage>> holder,
            @LayoutRes int layout,
            @Nullable Object payload) {
        incomingTextConfig = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setOutcomingTextConfig(
            Class<? extends BaseMessageViewHolder<? extends ChatMessage>> holder,
            @LayoutRes int layout,
            @Nullable Object payload) {
        outcomingTextConfig = new HolderConfig(holder, layout, payload);
        return this;
    }

    /**
     * Registers a content type; the type id must be positive and unique, and [contentChecker]
     * decides which messages have it.
     */
    public <TYPE extends ChatMessage> MessageHolders registerContentType(
            byte type,
            Class<? extends BaseMessageViewHolder<TYPE>> incomingHolder,
            @Nullable Object incomingPayload,
            @LayoutRes int incomingLayout,
            Class<? extends BaseMessageViewHolder<TYPE>> outcomingHolder,
            @Nullable Object outcomingPayload,
            @LayoutRes int outcomingLayout,
            ContentChecker contentChecker) {
        // Zero and negatives are refused because the sign of a view type encodes the direction:
        // type 5 becomes 5 for outcoming and -5 for incoming, and 0 has no negative.
        if (type <= 0) {
            throw new IllegalArgumentException("Content type must be a positive number");
        }
        // A second registration of the same id is refused, so each id maps to exactly one pair of
        // configs.
        for (ContentTypeConfig config : customContentTypes) {
            if (config.type == type) {
                throw new IllegalArgumentException("Content type " + type + " is already registered");
            }
        }
        customContentTypes.add(new ContentTypeConfig(type,
                new HolderConfig(incomingHolder, incomingLayout, incomingPayload),
                new HolderConfig(outcomingHolder, outcomingLayout, outcomingPayload), contentChecker));
        return this;
    }

    /** Positive view types are outcoming (the device user's), negative ones incoming. */
    @SuppressWarnings("unchecked")
    int getViewType(ChatMessage message, String senderId) {
        // Direction comes from plain string equality of the author id with senderId; every other
        // author counts as incoming.
        boolean isOutcoming = message.getUser().getId().equals(senderId);
        int viewType = VIEW_TYPE_TEXT_MESSAGE;
        // Registration order decides ties: the first type whose checker accepts the message wins,
        // a type without a checker is never chosen, and with no match the message is text.
        for (ContentTypeConfig config : customContentTypes) {
            if (config.contentChecker != null && config.contentChecker.hasContentFor(message, config.type)) {
                viewType = config.type;
                break;
            }
        }
        // Example: an incoming message of registered type 3 yields -3, the user's own plain
        // message 131, and an incoming plain one -131.
        return isOutcoming ? viewType : -viewType;
    }

    BaseMessageViewHolder<?> createViewHolder(ViewGroup parent, int viewType, @Nullable ImageLoader imageLoader) {
        HolderConfig config = null;
        // Math.abs undoes the sign: -131 gives 131 and, because the view type is negative, the
        // incoming text config.
        int type = Math.abs(viewType);
        if (type == VIEW_TYPE_TEXT_MESSAGE) {
            config = viewType > 0 ? outcomingTextConfig : incomingTextConfig;
        } else {
            for (ContentTypeConfig typeConfig : customContentTypes) {
                if (typeConfig.type == type) {
                    config = viewType > 0 ? typeConfig.outcomingConfig : typeConfig.incomingConfig;
                }
            }
        }
        // Reached for a view type getViewType could not have produced, such as 7 when no type 7 is
        // registered.
        if (config == null) {
            throw new IllegalStateException("Unknown view type " + viewType);
        }
        View view = config.layout != 0
                ? LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false)
                : new android.widget.TextView(parent.getContext());
        try {
            // setAccessible allows non-public constructors; a missing (View, Object) constructor,
            // an abstract class or a throwing constructor all end in the IllegalStateException of
            // the catch block.
            Constructor<?> constructor = config.holder.getDeclaredConstructor(View.class, Object.class);
            constructor.setAccessible(true);
            BaseMessageViewHolder<?> holder =
                    (BaseMessageViewHolder<?>) constructor.newInstance(view, config.payload);
            // Set only after construction, so the image loader is still null inside the holder's
            // constructor and is available from onBind on.
            holder.imageLoader = imageLoader;
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + config.holder.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    void bind(BaseMessageViewHolder<?> holder, ChatMessage message, boolean isSelected) {
        // Set before onBind so the holder binds with the current selection; the adapter's wrapper
        // owns the value.
        holder.isSelected = isSelected;
        ((BaseMessageViewHolder<ChatMessage>) holder).onBind(message);
    }

    /** Decides whether a message has the registered content [type]. */
    public interface ContentChecker<MESSAGE extends ChatMessage> {
        /**
         * The type byte is passed in so one checker can answer for several registered types.
         */
        boolean hasContentFor(MESSAGE message, byte type);
    }

    /** A view holder of one message; subclasses bind their own views in [onBind]. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends ChatMessage> extends RecyclerView.ViewHolder {
        /**
         * The same payload object given at configuration reaches every holder built from that
         * config.
         */
        @Nullable
        protected final Object payload;
        @Nullable
        protected ImageLoader imageLoader;
        protected boolean isSelected;

        public BaseMessageViewHolder(View itemView, @Nullable Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(MESSAGE message);

        public boolean isSelected() {
            return isSelected;
        }

        @Nullable
        public ImageLoader getImageLoader() {
            return imageLoader;
        }
    }

    /** Shows a message; the text goes to the item's description, so it can be read out. */
    public static class BaseTextMessageViewHolder<MESSAGE extends ChatMessage> extends BaseMessageViewHolder<MESSAGE> {
        public BaseTextMessageViewHolder(View itemView, @Nullable Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            // Lets selector drawables on the item view reflect the selection.
            itemView.setSelected(isSelected);
            // A null message gives null text, which clears the description and the shown text
            // instead of throwing.
            String text = message == null ? null : message.getText();
            itemView.setContentDescription(text);
            // Only the bare TextView built for layout 0 gets its text set here; inflated layouts
            // receive just the description.
            if (itemView instanceof android.widget.TextView) {
                ((android.widget.TextView) itemView).setText(text);
            }
        }
    }

    /** A message from the other side of the chat (the bot). */
    public static class IncomingTextMessageViewHolder<MESSAGE extends ChatMessage> extends BaseTextMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView, @Nullable Object payload) {
            super(itemView, payload);
        }
    }

    /** A message of the device user. */
    public static class OutcomingTextMessageViewHolder<MESSAGE extends ChatMessage> extends BaseTextMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView, @Nullable Object payload) {
            super(itemView, payload);
        }
    }

    /**
     * One holder class with its layout and payload; layout 0 stands for no layout.
     */
    private static class HolderConfig {
        final Class<?> holder;
        final int layout;
        final Object payload;

        HolderConfig(Class<?> holder, int layout, Object payload) {
            this.holder = holder;
            this.layout = layout;
            this.payload = payload;
        }
    }

    private static class ContentTypeConfig {
        final byte type;
        final HolderConfig incomingConfig;
        final HolderConfig outcomingConfig;
        final ContentChecker contentChecker;

        ContentTypeConfig(byte type, HolderConfig incomingConfig, HolderConfig outcomingConfig,
                ContentChecker contentChecker) {
            this.type = type;
            this.incomingConfig = incomingConfig;
            this.outcomingConfig = outcomingConfig;
            this.contentChecker = contentChecker;
        }
    }
}
