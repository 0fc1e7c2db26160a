package app.base;

/**
 * Abstract Runnable base; declares no members of its own.
 */
public abstract class BaseTask implements Runnable {
}
