// Stand-in for the image library's pool bucket: the values of one size, linked in LRU order.
package app.pool;

import java.util.LinkedList;

public final class PoolBucket {
    public final int key;
    public final LinkedList values = new LinkedList();
    public PoolBucket previous;
    public PoolBucket next;

    public PoolBucket(int key) {
        this.key = key;
    }
}
