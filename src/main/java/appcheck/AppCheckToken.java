package appcheck;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppCheckToken extends tokens.BaseToken {
    public final long receivedAt;
    public final long expiresIn;

    public AppCheckToken(String token, long receivedAt, long expiresIn) {
        super(token);
        this.receivedAt = receivedAt;
        this.expiresIn = expiresIn;
    }

    /** Reads the JSON form that task 15 stores; null when it is not that form. */
    public static AppCheckToken parseDefault(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new AppCheckToken(object.getString("token"), object.getLong("receivedAt"), object.getLong("expiresIn"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Reads a raw JWT: received at its issue time, expiring at its expiry time; null when its claims can't be read. */
    public static AppCheckToken parseRaw(String jwt) {
        try {
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]), StandardCharsets.UTF_8));
            long issuedAt = claims.getLong("iat");
            return new AppCheckToken(jwt, issuedAt * 1000, (claims.getLong("exp") - issuedAt) * 1000);
        } catch (JSONException e) {
            return null;
        }
    }
}
