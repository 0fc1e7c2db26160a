// Stand-in for the Flutter platform plugin's delegate (the activity side it asks about back handling).
package id;

/**
 * No methods, unlike Flutter's PlatformPluginDelegate, which declares popSystemNavigator.
 */
public interface PlatformDelegate {
}
