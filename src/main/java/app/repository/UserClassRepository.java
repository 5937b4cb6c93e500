/*
 * Lists the available user classes and selects one of them, passing the UserClass object itself.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.learning.UserClass;

public interface UserClassRepository {
   @NotNull
   Single<List<UserClass>> getUserClasses();

   @NotNull
   Completable selectUserClass(@NotNull UserClass userClass);
}
