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
    public static final int RESULT_INSTALL_SUCCESS = 1;
    public static final int RESULT_BASELINE_PROFILE_NOT_FOUND = 6;
    public static final int RESULT_IO_EXCEPTION = 7;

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

    /** Copies the app's baseline profile asset to the context's profile directory and reports the result code. */
    public static void install(Context context, diagnostics.DiagnosticsCallback diagnostics) {
        int code;
        try (InputStream in = context.getAssets().open("dexopt/baseline.prof")) {
            File profile = new File(context.getDir("profiles", Context.MODE_PRIVATE), "primary.prof");
            Files.copy(in, profile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            code = RESULT_INSTALL_SUCCESS;
        } catch (FileNotFoundException e) {
            code = RESULT_BASELINE_PROFILE_NOT_FOUND;
        } catch (IOException e) {
            code = RESULT_IO_EXCEPTION;
        }
        diagnostics.setResult(code, null);
    }
}
