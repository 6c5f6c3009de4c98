package c.a.a;

/**
 * A row that hears when a drag or swipe picks it up and when it is let go.
 */
public interface d_2 {
    void a(int actionState);

    void a();
}
