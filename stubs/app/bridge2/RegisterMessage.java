package app.bridge2;

/**
 * Stand-in for a Xiaomi push SDK thrift message; no push server exists here, so it carries no fields to read or write.
 */
public final class RegisterMessage implements PushStruct {

    @Override
    public void read(Protocol iprot) {
    }

    @Override
    public void write(Protocol oprot) {
    }

    @Override
    public int compareTo(Object other) {
        return 0;
    }
}
