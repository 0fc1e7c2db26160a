// Stand-in for the Flutter platform plugin delegate that is told who handles back gestures.
package id;

public interface DelegateHost extends PlatformDelegate {
    void setFrameworkHandlesBack(boolean frameworkHandlesBack);
}
