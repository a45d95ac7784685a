package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for AndroidX's receiver that installs the profile on request and answers with the result code. */
public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        installer.ProfileInstallerSupport.install(context, new app.wrapper.MultiTypeWrapper(0, this));
    }
}
