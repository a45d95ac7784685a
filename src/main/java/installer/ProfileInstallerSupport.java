package installer;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class ProfileInstallerSupport {
    /** Logs each result code. */
    public static final diagnostics.DiagnosticsCallback DIAGNOSTICS = new diagnostics.DiagnosticsCallback() {
        @Override
        public void setResult(int code, Object data) {
            Log.d("ProfileInstaller", "RESULT_CODE " + code);
        }

        @Override
        public void logProfileCompressed() {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }
    };

    /**
     * Copies the app's baseline profile asset to the context's profile directory and reports the
     * result code: 1 installed, 6 no profile, 7 an I/O error.
     */
    public static void install(Context context, diagnostics.DiagnosticsCallback diagnostics) {
        int code;
        try (InputStream in = context.getAssets().open("dexopt/baseline.prof")) {
            File profile = new File(context.getDir("profiles", Context.MODE_PRIVATE), "primary.prof");
            Files.copy(in, profile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            code = 1;
        } catch (FileNotFoundException e) {
            code = 6;
        } catch (IOException e) {
            code = 7;
        }
        diagnostics.setResult(code, null);
    }
}
