package lib.version;

import kotlin.KotlinVersion;

/**
 * Toolkit class to detect Kotlin version
 */
public final class KotlinVersionDetector {

    /**
     * Detects the Kotlin version in runtime
     *
     * @return the Kotlin version, or null if the Kotlin runtime is not available
     */
    public static String getKotlinVersion() {
        try {
            // When the Kotlin runtime is absent, touching KotlinVersion throws
            // NoClassDefFoundError, which is an Error rather than an Exception.
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError error) {
            // Kotlin runtime is not on the classpath
            return null;
        }
    }
}
