/*
 * Holds one shared StatusCode built from 21, reachable as AppConfig.defaults.
 */
package app.config;

import status.StatusCode;

public final class AppConfig {

    public static final StatusCode defaults = new StatusCode(21);
}
