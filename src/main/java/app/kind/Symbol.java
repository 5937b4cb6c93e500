/*
 * Declares access to a symbol's text, resolved flag, indexed names and sub-symbols, size, and
 * Kind.
 */
package app.kind;

import org.jetbrains.annotations.NotNull;

public interface Symbol {

  @NotNull
  String getText();

  boolean isResolved();

  int indexOf(@NotNull String part);

  int size();

  @NotNull
  String nameAt(int index);

  @NotNull
  Symbol subSymbol(int index);

  @NotNull
  Kind getKind();

}
