// Stand-in for Firebase's token result (not served): the token a token request handed back.
package messaging;

public final class TokenResult {
    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    /** The token. */
    public String a() {
        return token;
    }
}
