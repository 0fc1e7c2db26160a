/*
 * One method that takes the boxed result to be sent back to Dart.
 */
package unnamed;

/**
 * A Pigeon reply as DispatchAdapter's Honor callbacks hand it a boxed result; ResultCallback2 is
 * the one implementation.
 */
public interface ResultCallback {
  void reply(Object result);
}
