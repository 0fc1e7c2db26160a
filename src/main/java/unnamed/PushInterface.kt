/*
 * Declares no methods; the companion object exists but carries no members.
 */
package unnamed

/**
 * The mi_push Pigeon host API. MiPushPlugin answers its channels itself; the channels are set up
 * in its onAttachedToEngine, so the companion carries nothing.
 */
interface PushInterface {
    companion object
}
