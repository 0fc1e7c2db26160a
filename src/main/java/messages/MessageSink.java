package messages;

import functions.Toaster;

/** The pay callbacks' name for the same failure sink that WxPayHelper calls a Toaster. */
public interface MessageSink extends Toaster {
}
