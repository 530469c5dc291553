/*
 * Declares a source that supplies a single String value on request.
 */
package app.preferences;

public interface ValueProvider{
  String getValue();
}
