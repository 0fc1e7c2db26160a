package apiclient;

/** Stand-in for GMS's Api.Client. */
public interface ApiClient {

    void disconnect(String reason);
}
