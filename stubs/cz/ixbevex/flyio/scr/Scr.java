package cz.ixbevex.flyio.scr;

/**
 * Stand-in for the app's native credential source (JNI code that is not part of the sources).
 * SystemInfo builds the API header value from the string it returns. This stand-in holds and
 * gives no credential: it always returns an empty string.
 */
public final class Scr {
    public String getGCaReMSG(String packageName) {
        return "";
    }
}
