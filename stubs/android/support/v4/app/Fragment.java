package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which is served only as an AAR. It is the
 * platform Fragment, so its subclasses live in the activity's own FragmentManager.
 */
public class Fragment extends android.app.Fragment {
}
