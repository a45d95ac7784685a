package appcheck;

import android.content.Context;
import android.content.SharedPreferences;

public final class TokenStorage {
    public static final logging.Logger logger = new logging.Logger("AppCheck");
    public final components.LazyValue<SharedPreferences> preferences;

    public TokenStorage(Context context, String persistenceKey) {
        preferences = new components.LazyValue<>(() -> context.getSharedPreferences("com.google.firebase.appcheck.store." + persistenceKey, Context.MODE_PRIVATE));
    }
}
