package api;

import apiclient.ApiClient;

import connection.ConnectionStatus;

/** Stand-in for GMS's connection to one API client. No Google service exists here. */
public class ClientConnection {

    public final ApiManager manager;
    public final ApiClient client;

    public ClientConnection(ApiManager manager, ApiClient client) {
        this.manager = manager;
        this.client = client;
    }

    /** The failure is reported to no one: no Google Play services run here. */
    public void onFailure(ConnectionStatus status, Exception error) {
    }
}
