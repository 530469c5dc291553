package app.injection;

/**
 * Extended by ViewModelComponentImpl, which maps ViewModel class names to providers.
 */
public abstract class ViewModelComponent implements k.a.a.c.b.d.b, k.a.b.a {
}
