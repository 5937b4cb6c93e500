/*
 * Implementations decide the numbering; only the int return is fixed.
 */
package counter;

/**
 * Gives a new id on each call, for example a fresh notification id.
 */
public interface IdSource {
    int next();
}
