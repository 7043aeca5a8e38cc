// Stand-in for the REST backend's refusals: an answer whose code is not 200.
package stubs.backend;

/** Thrown by a route when the real server would refuse the request; becomes {code, msg, data:null}. */
public final class Refusal extends RuntimeException {
    public final int code;

    public Refusal(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static Refusal bad(String msg) {
        return new Refusal(400, msg);
    }

    public static Refusal notFound(String msg) {
        return new Refusal(404, msg);
    }
}
