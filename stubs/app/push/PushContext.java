// Stand-in: the Xiaomi push SDK's client class, which the plugin reaches under this name too.
package app.push;

public class PushContext extends push.PushClient {
}
