/*
 * Kind subtype with one nested final subclass shared through its INSTANCE object.
 */
package app.kind;

public abstract class ObjectKind extends Kind {

  public static final class ObjectKindInstance extends ObjectKind {
    public static final ObjectKindInstance INSTANCE = new ObjectKindInstance();
  }

}
