package app.flow3;

/**
 * Exposes a name string. Implementations decide what it contains.
 */
public interface Named {

    String getName();
}
