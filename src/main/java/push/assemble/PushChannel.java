/*
 * Four push channels, each with its own token key and registration format.
 */
package push.assemble;

public enum PushChannel {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_FCM,
    ASSEMBLE_PUSH_COS,
    ASSEMBLE_PUSH_FTOS;

    PushChannel() {
    }
}
