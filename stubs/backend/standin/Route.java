// Stand-in for the app's backend, which does not exist here: one handler of the in-memory server.
package standin;

/** Computes a reply's "data" from the request and the stand-in's state, or throws Fail. */
public interface Route {
    /** A JsonElement goes out as it is; any other object through Gson; null as JSON null. */
    Object handle(Request r) throws Exception;
}
