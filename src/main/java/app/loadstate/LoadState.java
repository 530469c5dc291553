/*
 * Enumerates loading outcomes: success, in progress, no network, general error and empty result.
 */
package app.loadstate;

public enum LoadState{
  SUCCESS,
  LOADING,
  NETWORK_UNAVAILABLE,
  GENERAL_ERROR,
  EMPTY
}
