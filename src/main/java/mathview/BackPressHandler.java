package mathview;

/**
 * Single-method contract, so it can be implemented with a lambda.
 */
public interface BackPressHandler {

    /**
     * Method triggered when back button is pressed
     */
    boolean onBackPressed();
}
