/*
 * An ActivityTask subclass whose constructor ignores its flag and both ints.
 */
package app.options;

import tasks.ActivityTask;

public final class OptionsFlagE extends ActivityTask {
    public OptionsFlagE(boolean flag, int first, int second) {}
}
