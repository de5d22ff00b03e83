package tasks;

/** Stand-in for the task base class the OptionsFlag classes extend; it has no members. */
public class ActivityTask {
}
