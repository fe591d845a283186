/*
 * Extends the Robolectric runner so each test's sandbox class loader also loads classes under
 * com.sun.easysnackbar, which the default configuration leaves to the parent loader.
 */
package com.prinelia.df.datav;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads "com.sun." classes in its sandbox; this runner lets the sandbox load the
 * EasySnackBar stand-in (com.sun.easysnackbar), which the app's push banner uses.
 */
public class SnackBarRunner extends RobolectricTestRunner {

    public SnackBarRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The builder copies each setting of the default configuration, and the anonymous subclass
        // passes them on unchanged, changing only shouldAcquire.
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                return name.startsWith("com.sun.easysnackbar.") || super.shouldAcquire(name);
            }

            @Override
            public boolean equals(Object o) {
                // equals demands the same anonymous class and hashCode is shifted by 1, so this
                // configuration never counts as equal to a plain one with identical settings.
                return o != null && o.getClass() == getClass() && super.equals(o);
            }

            @Override
            public int hashCode() {
                return super.hashCode() + 1;
            }
        };
    }
}
