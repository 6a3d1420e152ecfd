// Stand-in for the app's backend, which does not exist here: an error reply.
package standin;

/** Thrown by a route: the reply becomes error true with this message. */
public class Fail extends RuntimeException {
    public final String lao;

    public Fail(String en) {
        this(en, en);
    }

    public Fail(String en, String lao) {
        super(en);
        this.lao = lao;
    }
}
