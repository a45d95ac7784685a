package androidx.profileinstaller;

/** Stand-in for AndroidX's start-up initializer that schedules the profile install (task 9). */
public class ProfileInstallerInitializer {
}
