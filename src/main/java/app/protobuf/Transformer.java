/*
 * Parses a MessageType value from an h_2 input with an extension registry.
 */
package app.protobuf;

public interface Transformer<MessageType> {
    MessageType parse(h_2 input, ExtensionRegistryLite registry);
}
