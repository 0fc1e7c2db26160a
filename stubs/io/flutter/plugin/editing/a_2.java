// Stand-in for a Flutter text-editing interface that the platform handler also implements.
package io.flutter.plugin.editing;

public interface a_2 {
}
