package platform;

/** Stand-in for the Kotlin runtime's SDK version probe: Android's SDK_INT, null off Android. */
public final class PlatformVersion {
    public static final Integer version = sdkInt();

    private static Integer sdkInt() {
        try {
            Object sdk = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return sdk instanceof Integer && (Integer) sdk > 0 ? (Integer) sdk : null;
        } catch (Throwable notAndroid) {
            return null;
        }
    }
}
