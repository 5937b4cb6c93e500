/*
 * Takes the active dialog through setDialog, which accepts null. Its title and message list are
 * exposed as Observables, which can emit more than once, unlike Single.
 */
package app.repository;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import chat.ChatMessage;
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel;

public interface ChatRepository {
   void setDialog(@Nullable DialogItemModel dialog);

   @NotNull
   Observable<String> observeTitle();

   @NotNull
   Observable<List<ChatMessage>> observeMessages();
}
