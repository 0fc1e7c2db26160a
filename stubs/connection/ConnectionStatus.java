package connection;

/** Stand-in for GMS's ConnectionResult: an error code. */
public final class ConnectionStatus {

    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
