/*
 * Abstract Kind subtype with four nested final subclasses, each exposing one shared object as its
 * INSTANCE field, so callers can reuse those objects instead of building new ones.
 */
package app.kind;

public abstract class PrimitiveKind extends Kind {

  public static final class PrimitiveKindFirst extends PrimitiveKind {
    public static final PrimitiveKindFirst INSTANCE = new PrimitiveKindFirst();
  }

  public static final class PrimitiveKindSecond extends PrimitiveKind {
    public static final PrimitiveKindSecond INSTANCE = new PrimitiveKindSecond();
  }

  public static final class PrimitiveKindThird extends PrimitiveKind {
    public static final PrimitiveKindThird INSTANCE = new PrimitiveKindThird();
  }

  public static final class PrimitiveKindFourth extends PrimitiveKind {
    public static final PrimitiveKindFourth INSTANCE = new PrimitiveKindFourth();
  }

}
