/*
 * An ActivityTask subclass whose constructor ignores its flag and both ints.
 */
package app.options;

import tasks.ActivityTask;

public final class OptionsFlagC extends ActivityTask {
    public OptionsFlagC(boolean flag, int first, int second) {}
}
