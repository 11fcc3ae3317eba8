/*
 * Extends EventPlugin with intercept, which maps one event to another, and with flush.
 */
package pipeline;

public interface EventPipelinePlugin extends EventPlugin {
    b2.a_2 intercept(b2.a_2 baseEvent);

    void flush();
}
