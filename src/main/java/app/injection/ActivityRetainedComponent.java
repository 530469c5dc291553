package app.injection;

/**
 * Extended by ActivityRetainedComponentImpl, which builds its instance lazily under a sentinel
 * lock.
 */
public abstract class ActivityRetainedComponent implements k.a.a.b.a, k.a.a.c.c.a.a_2, k.a.a.c.c.b.d, k.a.b.a {
}
