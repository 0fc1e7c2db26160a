package db;

/** A result handed to an app.push.Listener (nothing in this app makes one). */
public class ResultHolder {
}
