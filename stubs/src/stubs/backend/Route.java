// Stand-in for one endpoint of the app's REST backend: a handler from the request to the answer's "data".
package stubs.backend;

/** One endpoint: computes the "data" of the answer from the request and the server state. */
public interface Route {
    Object handle(Call call);
}
