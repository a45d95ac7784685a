/*
 * Base for tokens that carry their raw token string.
 */
package tokens;

public abstract class BaseToken {
    public final String token;

    protected BaseToken(String token) {
        this.token = token;
    }
}
