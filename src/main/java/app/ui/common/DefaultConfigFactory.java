/*
 * Supplies a ConfigOptions built from 0 and false, creating a new instance on each call.
 */
package app.ui.common;

import config.ConfigOptions;

import factory.ConfigFactory;

public final class DefaultConfigFactory extends ConfigFactory {

    @Override
    public final ConfigOptions create() {
        return new ConfigOptions(0, false);
    }
}
