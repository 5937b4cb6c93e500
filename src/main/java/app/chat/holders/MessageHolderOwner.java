/*
 * Lets an implementing type expose its chat-list MessageHolders configuration through a single
 * non-null getter.
 */
package app.chat.holders;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.chatkit.messages.MessageHolders;

public interface MessageHolderOwner {
   @NotNull
   MessageHolders getMessageHolder();
}
