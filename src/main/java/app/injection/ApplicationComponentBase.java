package app.injection;

/**
 * AppComponent extends this. BaseApplication casts the component to ApplicationInjector in
 * onCreate.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector, k.a.a.c.c.b.b_2, k.a.b.a {
}
