// Stand-in for protobuf-javalite's ExtensionRegistryLite.
package app.protobuf;

public class ExtensionRegistryLite {
}
