/*
 * Holds one static field shared by the whole process. The private constructor keeps the class from
 * being instantiated.
 */
package config;

import com.star.cosmo.common.bean.ThirdPartyConfig;

/**
 * Configuration the app loads from the server at launch (SplashActivity) and reads afterwards.
 */
public final class AppConfig {
    // null until the launch screen has loaded it
    public static ThirdPartyConfig thirdPartyConfig;

    private AppConfig() {
    }
}
