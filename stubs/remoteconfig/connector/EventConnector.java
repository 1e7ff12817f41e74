/*
 * Remote config stand-in (see stubs/remoteconfig/README.md): a collaborator the client is built
 * with and keeps, but never calls.
 */
package connector;

public interface EventConnector {
}
