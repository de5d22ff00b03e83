package g3;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Stand-in for the Play services base client: p is its failure listener, o() its scopes,
 * c(accessor, scopes) asks for the remote service.
 */
public abstract class e_2 {
    public BaseGmsClient.BaseOnConnectionFailedListener p;

    public abstract Object o();

    public abstract void c(Object accessor, Object scopes);
}
