package gms.signin;

/** Stand-in for the IAccountAccessor stub class; only its marker is read. */
public final class AccountAccessorStub {
    public static int marker;
}
