package c.a.a;

/**
 * An adapter whose rows can be dragged to a new place and swiped away.
 */
public interface a {
    /**
     * A row was swiped away in the given direction.
     */
    void a(int position, int direction);

    /**
     * A row was dragged from one place to another.
     */
    boolean b(int fromPosition, int toPosition);
}
