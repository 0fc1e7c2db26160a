package app.extract;

/** Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter. */
public interface PositionMapper {
    long mapPosition(long value);
}
