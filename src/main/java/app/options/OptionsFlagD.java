/*
 * An ActivityTask subclass whose constructor ignores its flag and both ints.
 */
package app.options;

import tasks.ActivityTask;

public final class OptionsFlagD extends ActivityTask {
    public OptionsFlagD(boolean flag, int first, int second) {}
}
