/*
 * Fixes CrudStore to UserClass and adds no methods of its own.
 */
package app.cache;

import ru.ixviza.androidapp.model.domain.learning.UserClass;

public interface UserClassStore extends CrudStore<UserClass> {}
