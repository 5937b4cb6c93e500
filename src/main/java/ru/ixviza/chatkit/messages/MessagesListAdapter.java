/*
 * Each message is kept in a Wrapper with its selection flag; getItemViewType, onCreateViewHolder
 * and onBindViewHolder all delegate to MessageHolders, passing senderId, the image loader and the
 * flag. The RecyclerView reference exists only while attached and is used just for scrolling after
 * addToStart.
 */
package ru.ixviza.chatkit.messages;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import chat.ChatMessage;
import ru.ixviza.chatkit.commons.ImageLoader;

/**
 * The chat's message list, newest message first (position 0): the device user's messages (those
 * whose author id is [senderId]) are outcoming, all others incoming; [holders] picks the view of
 * each message.
 */
public class MessagesListAdapter<MESSAGE extends ChatMessage>
        extends RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<?>> {

    private final String senderId;
    private final MessageHolders holders;
    @Nullable
    private final ImageLoader imageLoader;
    /**
     * Index 0 is the newest message, matching addToStart; selection lives here, not in holders, so
     * it survives recycling.
     */
    private final List<Wrapper<MESSAGE>> items = new ArrayList<>();
    @Nullable
    private RecyclerView recyclerView;

    public MessagesListAdapter(String senderId, MessageHolders holders, @Nullable ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    /** Adds the newest message at the top; with [scroll] the list moves to show it. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, new Wrapper<>(message));
        // Notifying position 0 lets the list animate the insert and shift every other row down by
        // one.
        notifyItemInserted(0);
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Removes every message with this id; an unknown id changes nothing. */
    public void deleteById(String id) {
        // Walking backwards keeps unvisited indices valid: with ids [a, b, a], removing index 2
        // and then index 0 never skips an entry, and each removal is announced at its own index.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).item.getId().equals(id)) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public int getMessagesCount() {
        return items.size();
    }

    public MESSAGE getMessage(int position) {
        return items.get(position).item;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(items.get(position).item, senderId);
    }

    @NonNull
    @Override
    public MessageHolders.BaseMessageViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holders.createViewHolder(parent, viewType, imageLoader);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolders.BaseMessageViewHolder<?> holder, int position) {
        Wrapper<MESSAGE> wrapper = items.get(position);
        holders.bind(holder, wrapper.item, wrapper.isSelected);
        // The listener captures the wrapper, not the position, so a click still toggles the right
        // message after inserts or deletions have moved it.
        holder.itemView.setOnClickListener(view -> handleWrapperClick(this, wrapper, view));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared so addToStart stops scrolling a list that no longer shows this adapter.
        this.recyclerView = null;
    }

    /** A tap on a message selects it, a second tap clears the selection. */
    public static void handleWrapperClick(MessagesListAdapter adapter, Wrapper wrapper, @Nullable View view) {
        wrapper.isSelected = !wrapper.isSelected;
        if (view != null) {
            view.setSelected(wrapper.isSelected);
        }
        // Wrapper does not override equals, so indexOf finds this exact wrapper; -1 means it was
        // deleted, and then no row is refreshed.
        int position = adapter.items.indexOf(wrapper);
        if (position >= 0) {
            // The rebind passes the new flag to the holder through MessageHolders.bind.
            adapter.notifyItemChanged(position);
        }
    }

    /** One message of the list and whether it is selected. */
    public static class Wrapper<DATA> {
        public final DATA item;
        public boolean isSelected;

        Wrapper(DATA item) {
            this.item = item;
        }
    }
}
