package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.learning.UserClass;

public interface UserClassRepository {
   @NotNull
   da.v_2<List<UserClass>> getUserClasses();

   /**
    * Selection takes the whole UserClass object, not just an id.
    */
   @NotNull
   da.a_2 selectUserClass(@NotNull UserClass userClass);
}
