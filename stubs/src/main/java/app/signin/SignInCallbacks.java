package app.signin;

/** Stand-in for the ISignInCallbacks interface: SignInCallbacksStub implements it; no members are called. */
public interface SignInCallbacks {
}
