package cz.ixbevex.flyio.service.factory;

/**
 * These constants are private, so PgApiFactory repeats the same numbers as literals; change both
 * together.
 */
public final class PgApiFactoryKt {
    /**
     * Short time-out for server requests. The value is in seconds.
     */
    private static final long TIME_OUT_SEC_SHORT = 20L;

    /**
     * Normal time-out for receiving a response from the server. The value is in seconds.
     */
    private static final long TIME_OUT_SEC_NORMAL = 30L;

    /**
     * Maximum size of the HTTP response cache in bytes (20 MB).
     */
    private static final long MAX_CACHE_SIZE = 20971520L;
}
