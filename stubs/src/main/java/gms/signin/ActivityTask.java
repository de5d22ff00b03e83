package gms.signin;

/** Stand-in for the Play services task base that ActivityResultStarter runs. */
public abstract class ActivityTask {
    public abstract void start();
}
