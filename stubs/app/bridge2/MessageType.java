// Stand-in for the Xiaomi push SDK's kinds of request sent to the push service.
package app.bridge2;

public enum MessageType {
    UnRegistration,
    Subscription,
    UnSubscription
}
