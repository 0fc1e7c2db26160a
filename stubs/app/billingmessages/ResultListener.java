package app.billingmessages;

import java.util.List;

/** Stand-in for the in_app_purchase Pigeon reply that receives the collected responses. */
public interface ResultListener {
    void update(List<Object> results);
}
